// Stand-in for the 7moor customer-service SDK's chat screen (not served): its chat server can't be
// had, so the screen shows which desk the chat was opened for.
package com.service.moor.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.moor.imkf.model.entity.CardInfo;

public class ChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        Intent intent = getIntent();
        text.setText(intent.getStringExtra("type") + ":" + intent.getStringExtra("target"));
        setContentView(text);
    }

    public static class Launcher {
        public String type;
        public String scheduleId;
        public String processId;
        public String currentNodeId;
        public String processType;
        public String entranceId;
        private String peerId;

        public void setPeerId(String peerId) {
            this.peerId = peerId;
        }

        /**
         * The card is ignored in this stub, while the SDK's chat shows it as a goods card.
         */
        public void setCardInfo(CardInfo cardInfo) {
        }

        public void setNewCardInfo(Object newCardInfo) {
        }

        public void start(Context context) {
            Intent intent = new Intent(context, ChatActivity.class)
                    .putExtra("type", type)
                    .putExtra("target", peerId != null ? peerId : entranceId);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
