/*
 * Runs a timed workout screen in which a list of exercises is repeated for a number of cycles,
 * each exercise split into get-ready, exercise and rest steps. onCreate builds the MTrain from a
 * saved State or from intent extras, and the start button calls nextStepNotAuto, which starts the
 * overall clock (timerRunnable) and the first exercise through startTrainingConnector. startStep
 * sets up one step and advances the step counter; timerStep ticks once a second until that step's
 * length has passed, then calls startStep again. Both runnables share one Handler and subtract
 * pause time kept in the two PauseActivity objects. onStop pauses and saves progress to State, and
 * finishing the last cycle leads to finishSetup and the result dialog.
 */
package taltelin.melsevenabs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import java.util.Locale;

import taltelin.melsevenabs.classes.Ads;
import taltelin.melsevenabs.classes.MActivity;
import taltelin.melsevenabs.classes.MSettings;
import taltelin.melsevenabs.classes.MTrain;
import taltelin.melsevenabs.classes.MTrainConnector;
import taltelin.melsevenabs.classes.PauseActivity;
import taltelin.melsevenabs.classes.PlaySource;
import taltelin.melsevenabs.classes.Sounds;
import taltelin.melsevenabs.classes.State;
import taltelin.melsevenabs.classes.TTS2;
import taltelin.melsevenabs.classes.mAData;
import taltelin.melsevenabs.helpers.TrainProgress;
import taltelin.melsevenabs.helpers.Utils;
import taltelin.melsevenabs.helpers.evp.EasyVideoPlayer;

import static taltelin.melsevenabs.helpers.Utils.animateNumber;
import static taltelin.melsevenabs.helpers.Utils.animateTime;
import static taltelin.melsevenabs.helpers.Utils.getCalendar;
import static taltelin.melsevenabs.helpers.Utils.getDotDate;
import static taltelin.melsevenabs.helpers.Utils.getListFromString;
import static taltelin.melsevenabs.helpers.Utils.toast;

public class Training extends AppCompatActivity {
    TextView tTrFrom, tTimeElapsed, tTimeOstalos;
    LinearLayout tlStatus, tlStats, tCaloryShow;
    ImageView tPause, tNext;
    ImageView tButNextTr;
    RelativeLayout tlPhoto;
    EasyVideoPlayer videoView;
    Activity activity;
    LinearLayout progressShow;
    TextView tStatus, timePassed;
    ImageView tPhoto;
    int secprv = 0;
    TTS2 tts = null;
    Handler timerHandler;
    /**
     * Both copies receive workout.seconds on every overall tick; the int copy is what onStop saves
     * and what finishSetup reports as the actual training time.
     */
    long secPassedFromstart = 0;
    int secPassedFromstart0;
    /**
     * firstclick lets nextStepNotAuto start the overall clock only once; workoutstarted tells
     * onStart whether to show the intro title and clip instead of the exercise media.
     */
    Boolean firstclick = true, workoutstarted = false;
    Ads ads;
    /**
     * pauseState.deltaT is subtracted from the overall clock and deltaA from the current step
     * (deltaA is reset at each step start); secondaryPauseState.deltaT is also subtracted from the
     * overall clock and is resumed by nextStepNotAuto when its onPause is set.
     */
    PauseActivity pauseState, secondaryPauseState;
    MTrain workout;
    MActivity currentActivity;
    MTrainConnector workoutConnector;
    Sounds sounds;
    TrainProgress tProgressView;
    MSettings settings;
    TextView tCalory;
    Menu menu;
    /**
     * Last clip or photo passed to showVideo, kept so onStart can show it again before the workout
     * has started.
     */
    PlaySource playSource;

    @Override
    protected void onDestroy() {
        // clearData stops both runnables, closes speech, clears saved State and releases the
        // player before the activity goes away.
        clearData();
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_training);
        videoView = findViewById(R.id.tVideo);
        tlPhoto = findViewById(R.id.tlPhoto);
        tStatus = findViewById(R.id.tStatus);
        tPause = findViewById(R.id.tPause);
        timePassed = findViewById(R.id.timePassed);
        tNext = findViewById(R.id.tNext);
        progressShow = findViewById(R.id.progressShow);
        tButNextTr = findViewById(R.id.tButStart);
        tlStatus = findViewById(R.id.tlStatus);
        tTimeElapsed = findViewById(R.id.tTimeElapsed);
        tTrFrom = findViewById(R.id.tTrFrom);
        tCalory = findViewById(R.id.tCalory);
        tCaloryShow = findViewById(R.id.tCaloryShow);
        tTimeOstalos = findViewById(R.id.tTimeOstalos);
        tlStats = findViewById(R.id.tlStats);
        tProgressView = findViewById(R.id.tProgressView);
        tPhoto = findViewById(R.id.tPhoto);

        activity = this;
        pauseState = new PauseActivity();
        secondaryPauseState = new PauseActivity();
        ads = new Ads(this);
        settings = new MSettings(this);
        sounds = new Sounds(this);
        tts = new TTS2(this);

        firstclick = true;

        // Sets loop, autoplay and hidden controls on the player before any showVideo call uses it.
        prepareVW();

        // An orientation setting of 2 gives landscape; any other value gives portrait.
        setRequestedOrientation(settings.orientation == 2 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        sounds = new Sounds(activity);

        // Rebuilds the workout from the State that onStop saved, including elapsed seconds,
        // position and calories, then clears the stored state once it has been read.
        if (getIntent().hasExtra("restoreMe")) { //Here we restore the training
            State state = new State(this);
            state.restoreState();
            workout = new MTrain(activity, getListFromString(state.listID), state.restT, state.doT, state.readyT, state.cycles, false, false);
            workout.ComplexID = state.complexID;
            workout.restoredTime = state.totalTime;
            workout.currentAct = state.currentAct;
            workout.currentCycle = state.currentCycle;
            workout.totalCalory = state.totalCalory;
            State.nullState(this);
        } else {
            // A fresh workout takes its exercise list from the "lact" string and its timings from
            // the extras; the mere presence of "razminkaok" turns warm-up on, and razminka() is
            // then applied.
            workout = new MTrain(activity, getListFromString(getIntent().getExtras().getString("lact")),
                    getIntent().getExtras().getInt("resttime"),
                    getIntent().getExtras().getInt("perioddo"), getIntent().getExtras().getInt("getrtime"),
                    getIntent().getExtras().getInt("cycles"),
                    false, getIntent().hasExtra("razminkaok")
            );
            workout.ComplexID = getIntent().getExtras().getInt("complexid");
            if (workout.razm) workout.razminka();
        }

        // With no exercises there is nothing to time, so the screen shows a message and closes.
        if (workout == null || workout.lAct.size() == 0) {
            toast(this, getString(R.string.TrainingND));
            clearData();
            finish();
        }
        timerHandler = new Handler();

        tButNextTr.setVisibility(View.VISIBLE);
        progressShow.setVisibility(View.GONE);

        tCalory.setText("0.0");

        // Shows currentAct over the planned count; startTrainingConnector replaces it with the
        // computed exercise number once the workout starts.
        tTrFrom.setText(String.format(Locale.US, "%d/%d", workout.currentAct, workout.getExercisesToPerformCount()));

        // Remaining time is totalTime minus restoredTime in mm:ss; for example totalTime 600 and
        // restoredTime 125 show "07:55" remaining and "02:05" elapsed.
        tTimeOstalos.setText(String.format(Locale.US, "%02d:%02d", (workout.totalTime - workout.restoredTime) / 60, (workout.totalTime - workout.restoredTime) % 60));
        tTimeElapsed.setText(String.format(Locale.US, "%02d:%02d", workout.restoredTime / 60, workout.restoredTime % 60));
        // Intro clip, marked STOP; onStart shows it while the workout has not started.
        playSource = new PlaySource(mAData.VideoType.video, R.raw.vdstart);
        playSource.status = PlaySource.Status.STOP;
    }

    void prepareVW() {

        videoView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        videoView.setLoop(true);
        videoView.setAutoPlay(true);
        videoView.disableControls();
    }

    /**
     * Builds the MActivity for workout.currentAct and a new MTrainConnector from the workout's
     * ready, do and rest times plus the exercise's mtype, updates counter and title, then calls
     * startStep to begin that exercise's steps.
     */
    private void startTrainingConnector() {
        currentActivity = new MActivity(activity, workout.lAct.get(workout.currentAct));
        workoutConnector = new MTrainConnector(workout.readyTime, workout.periodDo, workout.restTime, activity, currentActivity.mtype);

        // Exercise counter; the warm-up exercises are only done in the first cycle
        int minC = workout.getExercisesToPerformCount();
        // Without warm-up the number is lAct.size() * currentCycle + currentAct + 1; with 8
        // exercises, cycle 1 and index 2 that gives 11.
        int cuactNumb = (workout.lAct.size() * workout.currentCycle) + workout.currentAct + 1;
        // Later cycles start at index WARMUP_COUNT, so the first pass counts every entry and each
        // later cycle adds lAct.size() minus WARMUP_COUNT, plus the index within the cycle offset
        // by 4.
        if (workout.razm) {
            if (workout.currentCycle == 0) cuactNumb = workout.currentAct + 1;
            else
                cuactNumb = workout.lAct.size() + (workout.currentCycle - 1) * (workout.lAct.size() - MTrain.WARMUP_COUNT) + workout.currentAct - 4;
        }

        tTrFrom.setText(String.format(Locale.US, "%d/%d", cuactNumb, minC));

        setTitle(currentActivity.name);
        startStep();
    }

    // Steps: 0 - get ready, 1 - exercise, 2 - rest, 3 - next exercise
    private void startStep() {
        if (workoutConnector == null || currentActivity == null || workout == null || pauseState == null) return;
        // startT marks the step start for timerStep, and deltaA is reset so pause time from the
        // previous step is not subtracted from this one.
        workoutConnector.startT = System.currentTimeMillis();
        pauseState.startActivity = workoutConnector.startT;
        pauseState.deltaA = 0;

        // workoutNow is true only during the exercise step; timerStep counts workSeconds and
        // calories only while it is set.
        workoutConnector.workoutNow = workoutConnector.step == 1;
        //Skip the get-ready step when it has no length
        if (workoutConnector.step == 0 && workoutConnector.readyT == 0) workoutConnector.step = 1;
        //Skip the rest when it has no length
        if (workoutConnector.step == 2 && workoutConnector.restT == 0) workoutConnector.step = 3;
        //No rest in warmup
        if (workoutConnector.step == 2 && currentActivity.isWarmup) workoutConnector.step = 3;

        if (workoutConnector.step == 0) {
            if (tts != null) tts.setTextAndSpeak(currentActivity.descr);
            tStatus.setText(R.string.t_getready);
            workoutConnector.stepLength = workoutConnector.readyT;
            tProgressView.setValue(0);
            sounds.play(Sounds.Step.prepare);
            timerHandler.postDelayed(timerStep, 0L);
            showVideo(currentActivity.videoType, currentActivity.photos);
            // A step ends only when its whole elapsed seconds exceed stepLength, so it lasts about
            // one second longer than its length; each started step adds that second to the planned
            // total.
            workout.totalTime++;
        }
        if (workoutConnector.step == 1) {
            tStatus.setText(R.string.t_doactivity);
            // When the get-ready step was skipped, the media and spoken description that step
            // would have given are produced here.
            if (workoutConnector.readyT == 0) {
                showVideo(currentActivity.videoType, currentActivity.photos);
                if (tts != null) tts.setTextAndSpeak(currentActivity.descr);
            }
            // astep 1 is the second side of a two-sided exercise: other-side speech and sound, and
            // the photosOther media.
            if (workoutConnector.astep == 1) {
                tStatus.setText(R.string.t_otherleg);
                if (tts != null) tts.otherSide();
                sounds.play(Sounds.Step.otherSide);
                showVideo(currentActivity.videoType, currentActivity.photosOther);
            } else sounds.play(Sounds.Step.work);
            workoutConnector.stepLength = workoutConnector.doT;
            tProgressView.setValue(0);
            timerHandler.postDelayed(timerStep, 0L);
            workout.totalTime++;

            workoutConnector.workoutNow = true;
            secprv = 0;
        }
        if (workoutConnector.step == 2) {
            if (tts != null) tts.stopSpeak();
            // Rest always shows the fixed vdrest clip instead of the exercise media.
            showVideo(mAData.VideoType.video, R.raw.vdrest);//Rest
            tStatus.setText(R.string.t_rest);
            workoutConnector.stepLength = workoutConnector.restT;
            tProgressView.setValue(0);
            sounds.play(Sounds.Step.rest);
            timerHandler.postDelayed(timerStep, 0L);
            workout.totalTime++;
        }
        if (workoutConnector.step == 3) {
            if (tts != null) tts.stopSpeak();
            // Step 3 posts no timer: it moves to the next exercise, to the next cycle, or ends the
            // workout after the last exercise of the last cycle. With 6 exercises and 2 cycles,
            // index 5 in cycle 0 leads to cycle 1 at index 0, or at WARMUP_COUNT with warm-up.
            if (workout.currentAct + 1 == workout.lAct.size()) {
                if (workout.currentCycle + 1 == workout.cycles) {
                    activityDone();
                } else {
                    workout.currentCycle++;
                    if (workout.razm){
                        workout.currentAct=MTrain.WARMUP_COUNT;
                    }else{
                        workout.currentAct=0;
                    }
                    startTrainingConnector();
                }
            } else {
                workout.currentAct++;
                startTrainingConnector();
            }
        } else {
            // A two-sided exercise repeats the exercise step for the other side
            if (workoutConnector.mtype == 2 && workoutConnector.step == 1 && workoutConnector.astep == 0)
                workoutConnector.astep = 1;
            else workoutConnector.step++;
        }

    }

    //Start click
    @SuppressLint("SetTextI18n")
    public void nextStepNotAuto(View view) {
        // Start button: hides itself and shows the step progress before the first step is set up.
        tButNextTr.setVisibility(View.GONE);
        progressShow.setVisibility(View.VISIBLE);
        // The overall clock starts only on the first click, and its start time is shared with
        // pauseState.
        if (firstclick) {
            workout.startTime = System.currentTimeMillis();
            timerHandler.postDelayed(timerRunnable, 0L);
            pauseState.startTraining = workout.startTime;
            firstclick = false;
        }
        startTrainingConnector();

        // Resumes the secondary pause and restarts the overall clock when that pause is active.
        if (secondaryPauseState.onPause) {
            secondaryPauseState.onPause = false;
            secondaryPauseState.play();
            timerHandler.postDelayed(timerRunnable, 0L);
        }
        workoutstarted = true;
    }

    Runnable timerRunnable = new Runnable() {
        @SuppressLint("SetTextI18n")
        public void run() {
            // Overall elapsed time is wall time since start minus both pause totals, plus
            // restoredTime; with restoredTime 125, 35.4 s since start and 5 s paused, seconds
            // becomes 155 ("02:35"), and with totalTime 600 the remaining time is 445 ("07:25").
            long elapsedAll = System.currentTimeMillis() - workout.startTime - pauseState.deltaT - secondaryPauseState.deltaT;
            int elapsedALLInt = (int) (elapsedAll / 1000);

            workout.seconds = workout.restoredTime + elapsedALLInt;

            secPassedFromstart = workout.seconds;
            secPassedFromstart0 = workout.seconds; //to Save workout

            int mins = workout.seconds / 60;
            int secs = workout.seconds % 60;
            int ostal = workout.totalTime - workout.seconds;
            // Remaining time is clamped at zero, because steps run slightly longer than planned.
            if (ostal < 0) ostal = 0;
            int ostmins = ostal / 60;
            int ostsecs = ostal % 60;

            // Rescheduling stops once the elapsed time, not counting restoredTime, passes
            // totalTime; otherwise the tick repeats every second and refreshes both clocks.
            if (elapsedALLInt > workout.totalTime) {
                timerHandler.removeCallbacks(timerRunnable);
            } else {
                timerHandler.postDelayed(this, 1000);
                tTimeElapsed.setText(String.format(Locale.US, "%02d:%02d", mins, secs));
                tTimeOstalos.setText(String.format(Locale.US, "%02d:%02d", ostmins, ostsecs));
            }

        }
    };
    Runnable timerStep = new Runnable() {
        @SuppressLint("SetTextI18n")
        public void run() {
            long elapsedAct = System.currentTimeMillis() - workoutConnector.startT - pauseState.deltaA;
            int elapsedINT = (int) (elapsedAct / 1000);
            // Milliseconds / 10 / stepLength gives a percentage; 15000 ms into a 30 s step sets
            // 50.
            tProgressView.setValue((int) (elapsedAct / 10f / workoutConnector.stepLength));
            // On the tick where the whole elapsed seconds exceed stepLength (31 for a 30 s step),
            // the ticking stops and startStep sets up whatever the step counter now points to.
            if (elapsedINT > workoutConnector.stepLength) {
                timerHandler.removeCallbacks(timerStep);
                startStep();
            } else {
                timerHandler.postDelayed(this, 1000);
                timePassed.setText(String.format(Locale.US, "%02d:%02d", elapsedINT / 60, elapsedINT % 60));
                // workSeconds grows by one per tick only during an exercise step, and the calorie
                // display is recomputed from it.
                if (workoutConnector != null && workoutConnector.workoutNow) {
                    workout.workSeconds++;
                    tCalory.setText(String.format(Locale.US, "%.1f", workout.getConsumedCalories()));
                }
            }
        }
    };


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_training, menu);
        // The menu is kept in a field so that other code can reach its items.
        this.menu = menu;
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // startStep has already advanced the counter, so step 0 to 2 here means get-ready or
        // exercise is running and the exercise media is shown again; step 3 means rest is running,
        // so the rest clip is shown.
        if (workoutConnector != null && currentActivity != null && pauseState != null) {
            if (workoutConnector.step <= 2) {
                showVideo(currentActivity.videoType, currentActivity.photos);
            }
            if (workoutConnector.step == 3 && workoutConnector.restT > 0) {
                showVideo(mAData.VideoType.video, R.raw.vdrest);//rest
            }
            // onStop left the workout paused, so returning resumes both timers.
            if (pauseState.onPause) {
                setStart();
            }
        }
        // Before the start button is pressed, the intro title and the last shown clip come back.
        if (!workoutstarted) {
            setTitle(getString(R.string.ttr_st_title));
            if (playSource != null) {
                showVideo(playSource.type, playSource.idSource);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // An unfinished workout is paused and its settings, position, calories and elapsed seconds
        // are saved so that a "restoreMe" launch can continue it.
        if (workout != null && !workout.trainFinished) {
            setPause();
            State state = new State(this);
            if (workout.ComplexID != -1) {
                state.complexID = workout.ComplexID;
                state.listID = workout.actstr;
            } else {
                state.listID = workout.actstr;
                state.complexID = -1;
            }
            state.restT = workout.restTime;
            state.doT = workout.periodDo;
            state.readyT = workout.readyTime;
            state.cycles = workout.cycles;
            state.totalCalory = (float) workout.totalCalory;
            //Save time
            state.totalTime = secPassedFromstart0;
            //CurrentCycle and Current activity
            state.currentCycle = workout.currentCycle;
            state.currentAct = workout.currentAct;
            state.saveState();
        }
        if (tts != null) tts.stopSpeak();
        // nullState is set by the exit menu item and by finishSetup; only then are timers, speech,
        // State and player cleared here.
        if (workout != null && workout.nullState) {
            clearData();
        }
        // Marks the current media as stopped.
        if (playSource != null)
            playSource.status = PlaySource.Status.STOP;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        switch (id) {
            case R.id.menu_t_exit:
                // Before any exercise has started, exit simply closes; otherwise the workout is
                // flagged for saving and ended through the normal finish path and its dialog.
                if (workoutConnector == null || workout == null) finish();
                else {
                    workoutConnector.saveTraining = true;
                    workout.nullState = true;
                    activityDone();
                }
                return true;
            case R.id.menu_t_sound:
                // Toggles sound and speech together and switches the icon to match the new sound
                // state.
                if (sounds != null && tts != null) {
                    sounds.update();
                    tts.update();
                    item.setIcon(!sounds.temSoundOff ? R.drawable.ic_action_sound_on : R.drawable.ic_action_sound_off);
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Resumes after a pause: plays the pause state, repeats the description when the counter is at
     * step 0 or 1, and reposts both runnables at once so ticking restarts without waiting.
     */
    private void setStart() {
        if (pauseState != null) {
            pauseState.onPause = false;
            pauseState.play();
        }
        if (workoutConnector != null && (workoutConnector.step == 0 || workoutConnector.step == 1)) {
            if (currentActivity != null && tts != null) tts.setTextAndSpeak(currentActivity.descr);
        }
        timerHandler.postDelayed(timerStep, 0L);
        timerHandler.postDelayed(timerRunnable, 0L);
    }


    /**
     * The pause is recorded before the callbacks are removed, so neither clock ticks again until
     * setStart reposts them.
     */
    private void setPause() {
        if (pauseState != null) {
            pauseState.onPause = true;
            pauseState.paused();
        }
        if (tts != null) tts.stopSpeak();
        timerHandler.removeCallbacks(timerStep);
        timerHandler.removeCallbacks(timerRunnable);
    }

    public void nextStepGo(View view) {
        // Skip: cancel the pending tick and start the next step right away. While paused, the
        // pause so far is counted and the new step waits, paused, for play.
        timerHandler.removeCallbacks(timerStep);
        if (pauseState.onPause) pauseState.play();
        // startStep sets a new startT and clears deltaA, so the skipped step's time does not carry
        // into the next one.
        startStep();
        if (pauseState.onPause) setPause();

    }


    public void clearData() {
        // Each removal is wrapped in its own try, so a failure of the first still lets the second
        // run.
        try {
            timerHandler.removeCallbacks(timerStep);
        } catch (Exception ignored) {

        }
        try {
            timerHandler.removeCallbacks(timerRunnable);
        } catch (Exception ignored) {

        }
        // Speech is closed and set to null, so later calls skip it through their null checks.
        if (tts != null) {
            tts.close();
            tts = null;
        }
        State.nullState(this);
        videoView.release();
    }

    private void activityDone() {
        // Saves the result first, then shows the dialog that closes the screen.
        finishSetup();
        finishDialog();
    }

    private void finishSetup() {
        // trainFinished keeps onStop from saving a resume State, and the actual elapsed seconds
        // are recorded before the training is saved.
        clearData();

        tNext.setVisibility(View.INVISIBLE);
        tPause.setVisibility(View.INVISIBLE);

        if (workout == null) finish();
        workout.nullState = true;
        workout.trainFinished = true;

        tStatus.setText(R.string.t_train_complete);
        sounds.endSoundPlay();
        workout.setTrainTimeInFact(secPassedFromstart0);
        workout.saveTraining();
    }

    @SuppressLint("SetTextI18n")
    private void finishDialog() {
        // The dialog cannot be cancelled, so only its next button closes it; that button clears
        // sounds, shows an ad and finishes the activity.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.dialog_train_done);
        dialog.setCancelable(false);

        ((TextView) dialog.findViewById(R.id.dtdNTrain)).setText(String.format("%s %s", getString(R.string.planworkout), getDotDate(getCalendar(MTrain.getWdate(this)))));
        // With one cycle the dialog shows the exercises reached and the measured seconds; with
        // more cycles it shows the planned exercise count and the planned totalTime.
        if (workout.cycles <= 1) {
            animateNumber(((TextView) dialog.findViewById(R.id.dtdYpr)), 0, workout.currentAct + 1);
            animateTime(((TextView) dialog.findViewById(R.id.dtdTime)), 0, workout.seconds);
        } else {
            // With warm-up, the warm-up entries are counted once.
            animateNumber(((TextView) dialog.findViewById(R.id.dtdYpr)), 0, workout.getExercisesToPerformCount());
            animateTime(((TextView) dialog.findViewById(R.id.dtdTime)), 0, workout.totalTime);
        }
        animateNumber(((TextView) dialog.findViewById(R.id.dtdCalories)), 0.0F, workout.getConsumedCalories());

        dialog.findViewById(R.id.dtdNext).setOnClickListener(view -> {
            if (sounds != null) {
                sounds.clear();
                sounds = null;
            }
            dialog.dismiss();
            ads.showBigBannerAlways(1);
            finish();
        });

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
        dialog.getWindow().setLayout(Utils.getDialogWidth(this, 95.0F), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }


    /**
     * An id of -1 means there is no media, and the call does nothing. Videos load from the app's
     * raw resource URI into the looping player, and photos load with Glide into tPhoto; in both
     * cases the other view is hidden.
     */
    public void showVideo(mAData.VideoType videoType, Integer idSourceIn) {
        if (idSourceIn == -1) return;
        playSource = new PlaySource(videoType, idSourceIn);
        playSource.status = PlaySource.Status.PLAY;
        if (videoType == mAData.VideoType.video) {
            videoView.setVisibility(View.VISIBLE);
            tPhoto.setVisibility(View.GONE);
            try {
                videoView.setSource(Uri.parse("android.resource://" + getPackageName() + "/" + idSourceIn));
                videoView.setLoop(true);
                videoView.setAutoPlay(true);
            } catch (Exception ignored) {
            }
        } else { //Photo
            videoView.setVisibility(View.GONE);
            tPhoto.setVisibility(View.VISIBLE);
            Glide.with(this).load(idSourceIn).into(tPhoto);
        }

    }


    /**
     * Toggles between pause and play and swaps the button icon to the action now available.
     */
    public void clickPause(View view) {
        if (workoutConnector == null || pauseState == null) return;
        if (!pauseState.onPause) {//Stop
            setPause();
            tPause.setImageResource(R.drawable.svg_play);
        } else { //Play
            setStart();
            tPause.setImageResource(R.drawable.svg_pause);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }

    @Override
    public void onBackPressed() {
        clearData();
        super.onBackPressed();
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }

}
