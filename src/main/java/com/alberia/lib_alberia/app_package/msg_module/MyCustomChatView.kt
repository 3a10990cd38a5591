package com.alberia.lib_alberia.app_package.msg_module

/**
 * Declares an empty class with no members or behaviour.
 */
class MyCustomChatView
