/*
 * Holds the login response: user type, token and two integer info flags.
 */
package com.alberia.lib_alberia.mvp.m.entity

data class LoginResponseEntity(
    var userType: Int,
    var token: String,
    var isPerfectInfo: Int,
    var isPerfectOrganInfo: Int,
)
