/*
 * Declares an empty BasePosActivity class with no members or supertype.
 */
package com.alberia.lib_alberia

class BasePosActivity
