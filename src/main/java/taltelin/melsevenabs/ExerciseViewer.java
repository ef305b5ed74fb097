/*
 * Shows one exercise, chosen by an id passed in the fragment arguments, by loading an MActivity
 * for that id. It fills in the name, description, muscles and a difficulty icon. Then it either
 * loops a video from the app's raw resources or loads an image with Glide into the photo view,
 * showing one view and hiding the other. init is the way to create it so that the argument is set,
 * and a missing bundle falls back to id 1.
 */
package taltelin.melsevenabs;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import taltelin.melsevenabs.classes.MActivity;
import taltelin.melsevenabs.classes.mAData;
import taltelin.melsevenabs.helpers.evp.EasyVideoPlayer;

public class ExerciseViewer extends Fragment {
    EasyVideoPlayer aVideo;
    ScrollView avSV;
    ImageView aPhoto, aHard;
    TextView aName, aDescr, aMuscle;
    /**
     * The arguments key for the exercise id; init writes it and onViewCreated reads it.
     */
    private static final String EXERCISE_ID = "ssss34";
    public static ExerciseViewer init(int aid) {
        ExerciseViewer x = new ExerciseViewer();
        Bundle bundle = new Bundle();
        bundle.putInt(EXERCISE_ID, aid);
        x.setArguments(bundle);
        return x;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        aVideo = view.findViewById(R.id.aVideo);
        aHard = view.findViewById(R.id.aHard);
        aDescr = view.findViewById(R.id.aDescr);
        avSV = view.findViewById(R.id.avSV);
        aName = view.findViewById(R.id.aName);
        aMuscle = view.findViewById(R.id.aMuscle);
        aPhoto = view.findViewById(R.id.aPhoto);

        Bundle bundle = this.getArguments();
        // Id 1 is used both when there are no arguments and when the key is absent.
        final int aid = bundle != null ? bundle.getInt(EXERCISE_ID, 1) : 1;
        MActivity ma = new MActivity(getContext(), aid);
        aName.setText(ma.name);
        aDescr.setText(ma.descr);
        aMuscle.setText(ma.muscles);
        // Only 1 to 3 have their own icons; any other value also shows hard1.
        switch (ma.hard){
            case 1: aHard.setImageResource(R.drawable.hard1);
                break;
            case 2: aHard.setImageResource(R.drawable.hard2);
                break;
            case 3: aHard.setImageResource(R.drawable.hard3);
                break;
            default: aHard.setImageResource(R.drawable.hard1);
                break;
        }
        if(ma.videoType == mAData.VideoType.video)
        {
            aVideo.setVisibility(View.VISIBLE);
            aPhoto.setVisibility(View.GONE);
            // Any exception while setting the source, loop or autoplay is swallowed, and the video
            // view stays visible.
            try {
                if(getContext()!=null)
                    aVideo.setSource(Uri.parse( "android.resource://" + getContext().
                            getPackageName() + "/" + ma.photos));
                // If getContext returned null, no source is set but loop and autoplay are still
                // turned on.
                aVideo.setLoop(true);
                aVideo.setAutoPlay(true);
            }catch (Exception ignored){}
        }
        else
        {
            aPhoto.setVisibility(View.VISIBLE);
            aVideo.setVisibility(View.GONE);
            // Glide.with(this) ties the image load to this fragment's lifecycle, so the load is
            // dropped when the fragment is destroyed.
            Glide.with(this).load(ma.photos).into(aPhoto);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_exercise_viewer, container, false);
    }
}
