/*
 * Shows the saying dated today from the "suvichar" JSON asset, lets the user share its text, and
 * reads it aloud with Android text-to-speech. onCreate wires the views and share button, then
 * json_call fills the card, starts the TextToSpeech engine t1 and hooks the play button to
 * speakout. speakout tags its utterance with an ID so that mProgressListener's onDone fires and
 * stops the blinking speaker image that speakout started. The engine is shared by these methods;
 * it is stopped in onPause and released in onDestroy.
 */
package comer.example.webnest.bannerdemo.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import comer.example.webnest.bannerdemo.R;
import comer.example.webnest.bannerdemo.pojo.msg;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Suvichar extends AppCompatActivity {

    CardView card_view;
    TextView  title_TV, body_TV;
    ImageView icon_IV,audio_IV;
    TextToSpeech t1;
    Button share_btn;
    ImageView play_audio_btn;
    Animation anim;
    List noti_msg;
    String toSpeak;

    /**
     * The views must be looked up before json_call runs, because json_call writes into title_TV,
     * body_TV and icon_IV and sets play_audio_btn's listener.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suvichar);

        card_view = (CardView) findViewById(R.id.card_view);
        title_TV = (TextView) findViewById(R.id.title_TV);
        body_TV = (TextView) findViewById(R.id.body_TV);
        icon_IV = (ImageView) findViewById(R.id.icon_IV);
        share_btn = (Button) findViewById(R.id.share_btn);
        play_audio_btn = (ImageView) findViewById(R.id.play_audio_btn);

        // Sends the current body text as plain text with a fixed subject and a store link on a new
        // line. The system chooser lets the user pick the target app.
        share_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                sendIntent.putExtra(Intent.EXTRA_TEXT, body_TV.getText().toString() + "\nhttps://play.google.com/store/apps/details?id=comer.example.webnest.bannerdemo&hl=en");
                startActivity(Intent.createChooser(sendIntent, "Share via"));

            }
        });

        json_call();
    }

    private void json_call() {
        try {

            // Any JSON parse failure lands in the catch below. The card then keeps its layout
            // text, and the speech setup after the try still runs.
            JSONArray arr = new JSONArray(loadJSONFromAsset());
            Random r = new Random();
            int Low = 0;
            int High = arr.length();
            int R = r.nextInt(High - Low) + Low;

            noti_msg = new ArrayList<>();

            for (int i = 0; i < arr.length(); i++) {

                msg msgobj = new msg();
                JSONObject obj = arr.getJSONObject(i);

                // Today is formatted as two-digit month, day and year separated by slashes, using
                // the default locale and time zone. An entry's date string must be written in
                // exactly that form to match.
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("MM/dd/yy");
                String date = df.format(c.getTime());

                String dt = obj.getString("date");

                // Each matching entry overwrites the views, so if several share today's date the
                // last one in the array is shown. With no match the views keep whatever the layout
                // gives them.
                if (dt.equals(date)) {

                    msgobj.title = obj.getString("sub_heading");
                    msgobj.body = obj.getString("suvichar_details");
                    msgobj.svg_icon = obj.getString("svg");


                    title_TV.setText(msgobj.title);
                    body_TV.setText(msgobj.body);

                    set_Icon(icon_IV, msgobj.svg_icon);
                }

            }

        } catch (
                JSONException e) {
            e.printStackTrace();
        }

        // Engine start is asynchronous. onInit runs once the engine is ready, and only then are
        // the Hindi (India) locale and the progress listener applied.
        t1 = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    Locale locale = new Locale("hi", "IN");
                    t1.setLanguage(locale);
                    int result = t1.setLanguage(locale);
                    // The play button is enabled only when the locale is usable. A missing or
                    // unsupported voice is only logged.
                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "This Language is not supported");
                    } else {
                        play_audio_btn.setEnabled(true);
                    }
                    t1.setOnUtteranceProgressListener(mProgressListener);
                } else {
                    Log.e("TTS", "Initilization Failed!");
                }
            }
        });

        play_audio_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               speakout();
            }
        });
    }

    /**
     * The engine reports progress only for speech that carries an utterance ID, which speakout
     * supplies. onDone is called off the main thread, so the view change is posted through
     * runOnUiThread. Of the three callbacks, only onDone acts: it clears the blink started in
     * speakout.
     */
    private UtteranceProgressListener mProgressListener = new UtteranceProgressListener() {

        @Override
        public void onStart(String utteranceId) {

        }

        @Override
        public void onDone(String utteranceId) {
            new Thread() {

                @Override
                public void run() {
                    Suvichar.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            audio_IV.clearAnimation();
                        }
                    });
                }

            }.start();
        }

        @Override
        public void onError(String utteranceId) {

        }
    };

    /**
     * Stops speech and releases the engine so it does not outlive the activity. The null check
     * covers a destroy that happens before json_call created the engine.
     */
    @Override
    public void onDestroy() {
        if (t1 != null) {
            t1.stop();
            t1.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Cuts off speech when the screen leaves the foreground. The engine stays alive, so playback
     * can start again after resume.
     */
    @Override
    public void onPause() {
        if (t1 != null) {
            t1.stop();
            // discard all pending tasks
        }
        super.onPause();
    }

    /**
     * Speaks whatever body_TV currently shows and flushes any queued speech. The utterance is
     * tagged "UniqueID" so mProgressListener receives callbacks for it.
     */
    void speakout(){

        toSpeak = body_TV.getText().toString();

        HashMap<String, String> map = new HashMap<String, String>();
        map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "UniqueID");
        t1.speak(""+ toSpeak, TextToSpeech.QUEUE_FLUSH, map);

        /*set animation on audio*/

        audio_IV = (ImageView) findViewById(R.id.audio_tbn_IV);

                // Blinks the speaker image by fading alpha from 0 to 1 over 100 ms and back. The
                // animation repeats without end until onDone clears it.
                audio_IV.setVisibility(View.VISIBLE);
                anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(100); //You can manage the blinking time with this parameter
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(Animation.INFINITE);
                anim.setFillAfter(false);
                audio_IV.startAnimation(anim);

    }

    /**
     * Reads the whole fixed "suvichar" asset into a buffer sized by available() and decodes it as
     * UTF-8. It returns null on any IOException.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("suvichar");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Both branches set the same drawable, so every icon name, "share" or not, shows that image.
     */
    private void set_Icon(ImageView imv, String msg_name) {
        switch (msg_name) {
            case "share":
                imv.setImageResource(R.drawable.ic_rangoli_one);
                break;

            default:
                imv.setImageResource(R.drawable.ic_rangoli_one);
                break;
        }

    }
}
