package com.zalnorex.chatbot.ui.mediaGpt

import unnamed.ResultCallback

/**
 * Both outcomes are ignored, even though the name suggests logging.
 */
class LoggingStringCallback : ResultCallback<String> {
    override fun onError(e: Throwable) {
    }

    override fun onSuccess(response: String?) {}
}
