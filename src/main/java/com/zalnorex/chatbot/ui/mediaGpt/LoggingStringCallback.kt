package com.zalnorex.chatbot.ui.mediaGpt

import unnamed.DbCallback

/**
 * Both outcomes are ignored, even though the name suggests logging.
 */
class LoggingStringCallback : DbCallback<String> {
    override fun onError(e: Throwable) {
    }

    override fun onSuccess(response: String?) {}
}
