/*
 * Loads the quote categories from the local database into an animated list, and tapping a row
 * opens QuoteActivity with that category's id and name. An interstitial ad is requested once per
 * created view. On rows at positions 3, 6, 9 and so on, a loaded ad is shown instead and the
 * opening of QuoteActivity moves into the ad's onAdClosed callback. That callback finds the row
 * through the position saved in CheckArraylist, so the tap handler must save it before the ad is
 * dismissed.
 */
package com.solbenor.lessonsinlife.Fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.solbenor.lessonsinlife.Activity.QuoteActivity;
import com.solbenor.lessonsinlife.Adapter.MainCategoryAdopter;
import com.solbenor.lessonsinlife.Adapter.TestAdapter;
import com.solbenor.lessonsinlife.BuildConfig;
import com.solbenor.lessonsinlife.Check.CheckArraylist;
import com.solbenor.lessonsinlife.Model.ModelCategory;
import com.solbenor.lessonsinlife.R;
import com.twotoasters.jazzylistview.JazzyListView;
import com.twotoasters.jazzylistview.effects.CardsEffect;

import java.util.ArrayList;

public class CategoriesFragment extends Fragment {

    ArrayList<ModelCategory> arrayList;
    JazzyListView list;
    MainCategoryAdopter adapterCategory;

    InterstitialAd loadInterstitialAd;

    /**
     * Stores the text under "msg" in the fragment arguments; nothing in this class reads it back.
     */
    public static  CategoriesFragment newInstance(String text) {
        CategoriesFragment f = new CategoriesFragment();

        Bundle b = new Bundle();
        b.putString("msg", text);

        f.setArguments(b);
return f;

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_categories, container, false);

        // A new interstitial is created and loaded each time the view is built, so it is ready
        // before the first qualifying tap.
        loadInterstitialAd = new InterstitialAd(getActivity());
        loadInterstitialAd.setAdUnitId(BuildConfig.more_interstitial);

        Bundle extras = new Bundle();
        AdRequest adRequest;

        ConsentInformation consentInformation = ConsentInformation.getInstance(getActivity());

        // With NON_PERSONALIZED consent, the "npa" = "1" extra goes to the AdMob adapter to ask
        // for non-personalized ads; any other status sends a plain request.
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


        // The categories are read synchronously here because the adapter below is built from this
        // list.
        arrayList = getCategories();

        list = view.findViewById(R.id.list);
        list.setTransitionEffect(new CardsEffect());

        // Multiple choice mode lets setItemChecked mark every row the user has opened, and
        // notifyDataSetChanged redraws those marks.
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapterCategory = new MainCategoryAdopter(getContext(), arrayList, "ideas");
        list.setAdapter(adapterCategory);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Positions 0, 1, 2, 4 and 5 open directly; 3 and 6 take the ad branch; 0 is
                // excluded even though 0 % 3 is 0.
                if (position % 3 == 0 && position != 0) {

                    Log.d("check", "yes");

                    if (loadInterstitialAd.isLoaded()) {
                        Toast.makeText(getActivity(),"AD Loading",Toast.LENGTH_SHORT).show();
                        Log.d("check", "yes2");
                        // The ad shows 1200 ms after the toast; navigation waits for onAdClosed
                        // rather than happening here.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                loadInterstitialAd.show();
                            }
                        }, 1200);

                        // The saved position runs immediately, well before the delayed show, so
                        // onAdClosed can read it.
                        CheckArraylist.setClick(position);
                    } else {

                        // If the ad has not loaded, the row opens as if it were not a third
                        // position.
                        list.setItemChecked(position, true);
                        adapterCategory.notifyDataSetChanged();

                        Intent intent = new Intent(getContext(), QuoteActivity.class);
                        intent.putExtra("categoryID", arrayList.get(position).getId());
                        intent.putExtra("categoryName", arrayList.get(position).getName());
                        startActivity(intent);

                    }
                } else {

                    list.setItemChecked(position, true);
                    adapterCategory.notifyDataSetChanged();

                    Intent intent = new Intent(getContext(), QuoteActivity.class);
                    intent.putExtra("categoryID", arrayList.get(position).getId());
                    intent.putExtra("categoryName", arrayList.get(position).getName());
                    startActivity(intent);
                }

            }

        });


        // onAdClosed does the deferred navigation for the row saved by the ad branch, marking it
        // checked and opening its quotes.
        loadInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d("check4", "yes");


                list.setItemChecked(CheckArraylist.getClick(), true);
                adapterCategory.notifyDataSetChanged();

                Intent intent = new Intent(getContext(), QuoteActivity.class);
                intent.putExtra("categoryID", arrayList.get(CheckArraylist.getClick()).getId());
                intent.putExtra("categoryName", arrayList.get(CheckArraylist.getClick()).getName());
                startActivity(intent);

            }
        });



        return view;
    }


    /**
     * Copies every category row into ModelCategory objects using the "id" and "category_name"
     * columns, with an empty third value; createDatabase runs before open.
     */
    public ArrayList<ModelCategory> getCategories() {


        TestAdapter mDbHelper = new TestAdapter(getContext());
        mDbHelper.createDatabase();

        mDbHelper.open();


        Cursor testdata = mDbHelper.getCategory();
        mDbHelper.close();

        ArrayList<ModelCategory> arrayList = new ArrayList<>();

        // moveToFirst is false when the table has no rows, which leaves an empty list and
        // therefore an empty screen.
        if (testdata.moveToFirst()) {
            do {
                ModelCategory modelCategory = new ModelCategory(
                        testdata.getString(testdata.getColumnIndex("id")),
                        testdata.getString(testdata.getColumnIndex("category_name")),
                        "");
                arrayList.add(modelCategory);
            } while (testdata.moveToNext());
        }
        testdata.close();
        return arrayList;
    }

}
