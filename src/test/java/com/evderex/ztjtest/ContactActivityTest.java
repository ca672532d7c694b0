/*
 * Robolectric test of ContactActivity's buttons. It checks that the WhatsApp button starts
 * invisible and that each button's label sits beside it with the same visibility. It then checks
 * that call dials a number, SMS sends the message text, and send wraps an email in a chooser or
 * shows a toast when the message is empty. Last, it checks that help opens HelpActivity.
 */
package com.evderex.ztjtest;

import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evderex.ztjtest.Activities.ContactActivity;
import com.evderex.ztjtest.Activities.HelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    @Test
    public void contactButtons() {
        ContactActivity activity = Robolectric.setupActivity(ContactActivity.class);
        EditText message = (EditText) activity.findViewById(R.id.ed_message);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn_watsapp).getVisibility());
        // each button shows its word beside it, and the word hides with its button
        int[] buttons = {R.id.btn_call, R.id.btn_sms, R.id.btn_watsapp, R.id.btn_help};
        String[] words = {"电话", "短信", "WhatsApp", "帮助"};
        for (int i = 0; i < buttons.length; i++) {
            View button = activity.findViewById(buttons[i]);
            // The label is taken as the second child of the button's parent, so the layout must
            // keep each button first and its word second in one group.
            TextView word = (TextView) ((ViewGroup) button.getParent()).getChildAt(1);
            assertEquals(words[i], word.getText().toString());
            // Because the visibilities must match, the hidden WhatsApp button's word must be
            // hidden too.
            assertEquals(button.getVisibility(), word.getVisibility());
        }

        activity.findViewById(R.id.btn_call).performClick();
        // getNextStartedActivity takes the intent off the queue, so each later check sees only
        // what has been started since.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // getSchemeSpecificPart drops the URI scheme and leaves only the number.
        assertEquals("+8600000000001", dial.getData().getSchemeSpecificPart());

        message.setText("鸡群发病");
        activity.findViewById(R.id.btn_sms).performClick();
        // Reads what the shadow SmsManager recorded; no real message is sent.
        assertEquals("鸡群发病", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());

        activity.findViewById(R.id.btn_send).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the email intent in its EXTRA_INTENT extra.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("鸡群发病", email.getStringExtra(Intent.EXTRA_TEXT));

        message.setText("");
        activity.findViewById(R.id.btn_send).performClick();
        assertEquals("请编辑短消息", ShadowToast.getTextOfLatestToast());
        // The null result shows that an empty message starts nothing and only raises the toast.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.btn_help).performClick();
        assertEquals(HelpActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
