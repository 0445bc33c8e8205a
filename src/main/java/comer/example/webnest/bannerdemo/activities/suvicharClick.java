/*
 * Shows one quote picked at random from the "suvichar" asset, with an icon, a share button and
 * read-aloud playback. onCreate wires the share button and calls json_call. json_call fills the
 * views, starts the TextToSpeech engine and wires the play button to speakout. speakout speaks the
 * body text and starts a blinking indicator. The utterance listener's onDone, or onPause, clears
 * the blink, and onDestroy releases the engine.
 */
package comer.example.webnest.bannerdemo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class suvicharClick extends AppCompatActivity {

    TextView title_TV,body_TV;
    ImageView icon_IV,audio_IV,play_audio_btn;
    CardView card_view;
    Button share_btn;
    /**
     * Created in json_call and null before that, which is why onPause and onDestroy check it.
     */
    TextToSpeech t1;
    String toSpeak;
    Animation anim;
    List noti_msg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suvichar_click);
        title_TV=(TextView)findViewById(R.id.title_TV);
        body_TV=(TextView)findViewById(R.id.body_TV);
        icon_IV=(ImageView)findViewById(R.id.icon_IV);
        play_audio_btn=(ImageView)findViewById(R.id.play_audio_btn);
        share_btn=(Button)findViewById(R.id.share_btn);
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                // Sends the displayed body text, a newline and the app's store link as plain text.
                // The chooser lets the user pick the target app.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, body_TV.getText().toString()+"\n"+"https://play.google.com/store/apps/details?id=comer.example.webnest.bannerdemo&hl=en");

                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
        
        json_call();
        
    }
    private void json_call() {
        try {
            JSONArray jsonArray = new JSONArray(loadJSONFromAsset());
            Random r = new Random();
            // Picks an index from 0 to length-1, each equally likely. An empty array makes nextInt
            // throw IllegalArgumentException, which the JSONException catch does not handle.
            int i1 = r.nextInt(jsonArray.length());
            noti_msg=new ArrayList();
            msg msg=new msg();
            JSONObject jsonObjectresult = jsonArray.getJSONObject(i1);
            msg.title=jsonObjectresult.getString("sub_heading");
            msg.body=jsonObjectresult.getString("suvichar_details");
            msg.svg_icon=jsonObjectresult.getString("svg");
            title_TV.setText(msg.title);
            body_TV.setText(msg.body);
            set_Icon(icon_IV,msg.svg_icon);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        // The engine is started even when the quote failed to load. Speech then reads whatever
        // body_TV holds.
        t1 = new TextToSpeech(this.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status == TextToSpeech.SUCCESS){
                    Locale loc = new Locale("hi", "IN");
                    t1.setLanguage(loc);
                    // The play button is enabled only when the hi-IN locale is available. A failed
                    // init never sets the progress listener, so no onDone will stop the blink.
                    int result = t1.setLanguage(loc);
                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "This Language is not supported");
                    } else {
                        play_audio_btn.setEnabled(true);

                    }
                    t1.setOnUtteranceProgressListener(mProgressListener);
                }
                else {
                    Log.e("TTS", "Initilization Failed!");
                }
            }});
        play_audio_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speakout();
            }
        });
    }
    /**
     * shutdown releases the engine for good; onPause below only stops the current speech and its
     * blinking.
     */
    @Override
    public void onDestroy() {
        // Don't forget to shutdown tts!
        if (t1 != null) {
            t1.stop();
            t1.shutdown();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        if (t1 != null) {
            t1.stop();
        }
        // Stopped speech sends no onDone, so the blinking is cleared here.
        if (audio_IV != null) {
            audio_IV.clearAnimation();
        }
        super.onPause();
    }


    private UtteranceProgressListener mProgressListener = new UtteranceProgressListener() {
        @Override
        public void onError(String utteranceId) {
        }

        @Override
        public void onDone(String utteranceId) {
            // onDone arrives off the main thread, so the view change is posted through
            // runOnUiThread. audio_IV is assigned in speakout before any speech starts, so it is
            // set by the time onDone runs.
            new Thread() {
                @Override
                public void run() {
                    suvicharClick.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            audio_IV.clearAnimation();
                        }
                    });
                }
            }.start();
        }

        @Override
        public void onStart(String utteranceId) {
        }

    };
    void speakout() {

        toSpeak =  body_TV.getText().toString();
        HashMap<String, String> map = new HashMap<String, String>();
        // Passing an utterance id lets the progress listener receive callbacks for this speech.
        // The same id is reused on every tap.
        map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "UniqueID");
        // QUEUE_FLUSH drops any speech in progress, so a second tap restarts from the beginning.
        t1.speak(""+toSpeak, TextToSpeech.QUEUE_FLUSH, map);
        // The indicator view is looked up and shown on each tap. This is the first point where
        // audio_IV stops being null.
        audio_IV=(ImageView)findViewById(R.id.audio_tbn_IV);
        audio_IV.setVisibility(View.VISIBLE);
        // Fades 0→1 in 100 ms and back, endlessly, so one blink takes 200 ms. onDone or onPause
        // clears it.
        anim = new AlphaAnimation(0.0f, 1.0f);


        anim.setDuration(100);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        //the view does not keep the animation's end state when it stops

        anim.setFillAfter(false);
        audio_IV.startAnimation(anim);


    }

    //to load json from asset

    public String loadJSONFromAsset() {
        String json = null;
        try {
            // Reads the whole "suvichar" asset as UTF-8 and returns null if it cannot be opened or
            // read.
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
     * Every svg value ends with ic_rangoli_one: "share" maps to case 0, and anything else falls to
     * default, which sets the same drawable.
     */
    private void set_Icon(ImageView icon_iv, String svg) {
        int drawable=-1;
        switch (svg) {
            case "share":
                drawable = 0;
                break;
        }
        switch (drawable) {
            case 0:
                icon_iv.setImageResource(R.drawable.ic_rangoli_one);
               break;
            default:
                icon_iv.setImageResource(R.drawable.ic_rangoli_one);
               break;
        }

    }
}
