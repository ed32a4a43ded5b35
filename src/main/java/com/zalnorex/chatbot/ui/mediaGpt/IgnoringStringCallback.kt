/*
 * A String ResultCallback with empty bodies: a Throwable handed to onError is neither logged nor
 * rethrown.
 */
package com.zalnorex.chatbot.ui.mediaGpt

import unnamed.ResultCallback

/**
 * Both outcomes are ignored.
 */
class IgnoringStringCallback : ResultCallback<String> {
    override fun onError(e: Throwable) {
    }

    override fun onSuccess(response: String?) {}
}
