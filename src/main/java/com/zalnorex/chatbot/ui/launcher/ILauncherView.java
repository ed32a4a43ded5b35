/*
 * View contract for the launcher screen; it adds nothing to BaseView.
 */
package com.zalnorex.chatbot.ui.launcher;

import com.mp.common.base.BaseView;

public interface ILauncherView extends BaseView {
}
