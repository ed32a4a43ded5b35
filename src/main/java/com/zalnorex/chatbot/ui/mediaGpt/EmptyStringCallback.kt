package com.zalnorex.chatbot.ui.mediaGpt

import unnamed.DbCallback

/**
 * Both outcomes are ignored. The session update is not followed up.
 */
class EmptyStringCallback : DbCallback<String> {
    override fun onError(e: Throwable?) {}

    override fun onSuccess(response: String?) {}
}
