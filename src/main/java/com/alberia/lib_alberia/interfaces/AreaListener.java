/*
 * Callback that receives a chosen province, city and area as strings.
 */
package com.alberia.lib_alberia.interfaces;

public interface AreaListener {
    public void ok(String province, String city, String area);
}
