package com.mc.session.bean;

/**
 * Constants of a chat session: how the chat screen was entered (jump), the model version, the
 * image mode stored in SessionBean.txtToImg (also the gpt_task type), and the voice flag.
 */
public class ChatType {
    public enum jump {
        TXTTOIMG(1), IMGTOTXT(2), DIALOGNEWIN(3), SYSTEMNEW(4), COMMONQUESTION(5), SENDIN(6), HISTORYORSEARCHIN(7);

        private final int type;

        jump(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum version {
        GPT40(4.0);

        private final double type;

        version(double type) {
            this.type = type;
        }

        public double getType() {
            return type;
        }
    }

    public enum interactivity {
        IMG_TO_TXT(1), TXT_TO_IMG(2);

        private final int type;

        interactivity(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum voice {
        YES_VOICE(1);

        private final int type;

        voice(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
