package unnamed;

/**
 * Where the home screen sends the user: the login screen, the voice screen, the settings page.
 */
public class AppRouter {
    public static void showLoginTip() {
        LoginHelper.showLoginPage();
    }

    /**
     * Opens the voice screen in the given mode (0 voice chat, 2 plays the audio at url, 3 the
     * start of the no-AI mode).
     */
    public static void jump(int voiceType, String url) {
        LoginHelper.startVoice(voiceType, url);
    }

    public static void openSettings() {
        LoginHelper.navigateTo("/mine/MyActivity");
    }
}
