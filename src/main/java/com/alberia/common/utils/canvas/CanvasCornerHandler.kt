/*
 * Declares CanvasCornerHandler as an empty singleton object with no members.
 */
package com.alberia.common.utils.canvas

object CanvasCornerHandler
