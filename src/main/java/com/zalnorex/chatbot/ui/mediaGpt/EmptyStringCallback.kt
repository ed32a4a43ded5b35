/*
 * Discards both the result and any error of a String callback.
 */
package com.zalnorex.chatbot.ui.mediaGpt

import unnamed.ResultCallback

class EmptyStringCallback : ResultCallback<String> {
    override fun onError(e: Throwable?) {}

    override fun onSuccess(response: String?) {}
}
