/*
 * Shows 293 bundled drawables named lilq1 to lilq293 in a two-column grid, and tapping one opens
 * ViewPagerAcivity with the whole id list and the tapped position. The interstitial handling
 * matches the categories screen. An ad is requested once per created view, and taps at positions
 * 3, 6, 9 and so on show it if it is loaded. The pager then opens from onAdClosed, using the
 * position saved in CheckArraylist.
 */
package com.solbenor.lessonsinlife.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.solbenor.lessonsinlife.Activity.ViewPagerAcivity;
import com.solbenor.lessonsinlife.Adapter.RecyclerTouchListener;
import com.solbenor.lessonsinlife.Adapter.RecylerAdapterImage;
import com.solbenor.lessonsinlife.BuildConfig;
import com.solbenor.lessonsinlife.Check.CheckArraylist;
import com.solbenor.lessonsinlife.R;

import java.util.ArrayList;

public class PhotoesFragment extends Fragment {

    InterstitialAd loadInterstitialAd;

    public RecyclerView recyclerView;

    /**
     * Both lists get the same ids in the same order: arrayListS feeds the grid and arrayListL goes
     * to the pager, so a grid position indexes both.
     */
    public ArrayList<Integer> arrayListS = new ArrayList<>();
    public ArrayList<Integer> arrayListL = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_photoes, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);

        // The ad is built and loaded as the view is created, with the "npa" extra added only under
        // NON_PERSONALIZED consent.
        loadInterstitialAd = new InterstitialAd(getActivity());
        loadInterstitialAd.setAdUnitId(BuildConfig.more_interstitial);

        Bundle extras = new Bundle();
        AdRequest adRequest;

        ConsentInformation consentInformation = ConsentInformation.getInstance(getActivity());

        if (consentInformation.getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {
            extras.putString("npa", "1");
            Log.d("eucon", "Nop");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            loadInterstitialAd.loadAd(adRequest);

        } else {
            Log.d("eucon", "Pp");
            adRequest = new AdRequest.Builder().build();
            loadInterstitialAd.loadAd(adRequest);
        }

        // This must run before the adapter is built, because getImages replaces both list fields
        // with new instances.
        getImages();

        // A span count of 2 puts two images in each row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);


        RecylerAdapterImage recylerAdapterImage = new RecylerAdapterImage(getActivity(), arrayListS);
        recyclerView.setAdapter(recylerAdapterImage);

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // Position 3 with a loaded ad shows the ad first; positions 0, 1, 2 and 4 open the
                // pager at once.
                if (position % 3 == 0 && position != 0) {

                    Log.d("check", "yes");

                    if (loadInterstitialAd.isLoaded()) {

                        Toast.makeText(getActivity(),"AD Loading",Toast.LENGTH_SHORT).show();
                        Log.d("check", "yes2");
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                loadInterstitialAd.show();
                            }
                        }, 1200);

                        // The saved position is what onAdClosed passes as "key1" once the ad is
                        // dismissed.
                        CheckArraylist.setClick(position);

                    } else {
                        Intent intent = new Intent(getActivity(), ViewPagerAcivity.class);
                        intent.putIntegerArrayListExtra("data", arrayListL);
                        // The position travels as a string, so a tap on position 7 sends "7".
                        intent.putExtra("key1", "" + position);
                        startActivity(intent);
                    }
                } else {


                    Intent intent = new Intent(getActivity(), ViewPagerAcivity.class);
                    intent.putIntegerArrayListExtra("data", arrayListL);
                    intent.putExtra("key1", "" + position);
                    startActivity(intent);
                }


            }

            @Override
            public void onLongClick(View view, int position) {

            }


        }));

        // Opens the pager for the saved position once the user closes the interstitial.
        loadInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d("check4", "yes");

                Intent intent = new Intent(getActivity(), ViewPagerAcivity.class);
                intent.putIntegerArrayListExtra("data", arrayListL);
                intent.putExtra("key1", "" + CheckArraylist.getClick());
                startActivity(intent);
            }
        });

        return view;

    }

    public void getImages() {
        this.arrayListS = new ArrayList<>();
        this.arrayListL = new ArrayList<>();
        // The loop runs from 1 to 293 inclusive; getIdentifier returns 0 for a name with no
        // matching drawable, and that 0 would be added as is.
        for (int i = 1; i <= 293; i++) {
            int resId = getResource("lilq" + i);
            arrayListS.add(resId);
            arrayListL.add(resId);
        }
    }

    /**
     * Looks up a drawable id by name in this app's package. It needs an attached fragment, because
     * getContext is null otherwise.
     */
    public int getResource(String imageName) {
        Context context = getContext();
        return context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
    }



    /**
     * Packs the text into the arguments under "msg"; this class does not read it.
     */
    public static PhotoesFragment newInstance(String text) {

        PhotoesFragment f = new PhotoesFragment();

        Bundle b = new Bundle();
        b.putString("msg", text);

        f.setArguments(b);

        return f;
    }
}
