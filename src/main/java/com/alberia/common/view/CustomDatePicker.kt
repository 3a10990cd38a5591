/*
 * Declares a class with no body, members or supertype.
 */
package com.alberia.common.view

class CustomDatePicker
