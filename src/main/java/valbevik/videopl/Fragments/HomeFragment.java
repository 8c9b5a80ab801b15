/*
 * Builds the home screen: a banner ad in banner_container, a preloaded full-screen interstitial,
 * and four navigation entries. Folders, all videos and history each replace the flyt_show_frag
 * container with the matching fragment. When the interstitial has loaded, it is shown first and
 * the replacement happens in its dismissal callback, which also loads the next ad; otherwise the
 * replacement runs at once. The five-stars entry hands the drawer's menu item to MainActivity's
 * drawer handler. Both ads are destroyed in onDestroyView.
 */
package valbevik.videopl.Fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import valbevik.videopl.Activities.MainActivity;
import valbevik.videopl.R;

public class HomeFragment  extends Fragment {

    /**
     * Loaded once in onCreateView and again after each dismissal, so that a later tap can show it.
     */
    private InterstitialAd interstitialAd;
    /**
     * Created by showfbbanner and destroyed in onDestroyView.
     */
    private AdView adView;
    /**
     * Root of the inflated layout; showfbbanner finds its container through it, so it must be
     * assigned first.
     */
    View view;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);

        // Must run after view is inflated, because showfbbanner looks up banner_container through
        // it.
        showfbbanner();
        interstitialAd =new InterstitialAd(getActivity(),getResources().getString(R.string.interstitial_full_screen_fb));
        // Loading starts now so that isAdLoaded may be true by the time an entry is tapped; until
        // then, taps navigate without an ad.
        interstitialAd.loadAd();

        LinearLayout navAllVideos = view.findViewById(R.id.nav_all_videos);
        LinearLayout navHistory = view.findViewById(R.id.nav_history);
        // Opens the store page through the drawer's five-stars item, as the drawer does.
        TextView navFiveStars = view.findViewById(R.id.nav_five_stars);
        LinearLayout navMyFolder = view.findViewById(R.id.nav_folders);

        navFiveStars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the item from the activity's navigation drawer menu, so the same handler
                // runs as for the drawer entry.
                NavigationView navigationView = getActivity().findViewById(R.id.nav_view);
                ((MainActivity) getActivity()).onNavigationItemSelected(navigationView.getMenu().findItem(R.id.nav_five_stars));
            }
        });

        navMyFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation waits for the ad to close: the listener is attached before show, and
                // only onInterstitialDismissed replaces the fragment.
                if (interstitialAd.isAdLoaded()){
                    interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                            // Reloading right after dismissal prepares an ad for the next tap.
                            // commitAllowingStateLoss lets the replace go through even if the
                            // activity's state was saved while the ad was on screen.
                            interstitialAd.loadAd();
                            getFragmentManager().beginTransaction().replace(R.id.flyt_show_frag, FoldersFragment.newInstance(), "folders").commitAllowingStateLoss();

                        }
                    });
                    interstitialAd.show();
                }else {
                    // Without a loaded ad, the folders list opens immediately under the tag
                    // folders.
                    getFragmentManager().beginTransaction().replace(R.id.flyt_show_frag, FoldersFragment.newInstance(), "folders").commitAllowingStateLoss();
                }


            }
        });

        navAllVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isAdLoaded()){
                    interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                            interstitialAd.loadAd();
                            getFragmentManager().beginTransaction().replace(R.id.flyt_show_frag, VideosListFragment.newInstance(), "videos").commitAllowingStateLoss();
                        }
                    });
                    interstitialAd.show();
                }else {
                    // Without a loaded ad, the video list opens at once with no arguments.
                    getFragmentManager().beginTransaction().replace(R.id.flyt_show_frag, VideosListFragment.newInstance(), "videos").commitAllowingStateLoss();
                }


            }
        });

        navHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (interstitialAd.isAdLoaded()){
                    interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            interstitialAd.loadAd();
                            // This history argument is the only difference from the all-videos
                            // entry, which uses the same VideosListFragment and videos tag.
                            Bundle args = new Bundle();
                            args.putString("history","history");
                            VideosListFragment videosListFragment = VideosListFragment.newInstance();
                            videosListFragment.setArguments(args);

                            getFragmentManager().beginTransaction().replace(R.id.flyt_show_frag, videosListFragment, "videos").commitAllowingStateLoss();
                        }
                    });
                    interstitialAd.show();
                }else {
                    // Same history argument as the dismissal path, applied without showing an ad.
                    Bundle args = new Bundle();
                    args.putString("history","history");
                    VideosListFragment videosListFragment = VideosListFragment.newInstance();
                    videosListFragment.setArguments(args);
                    getFragmentManager().beginTransaction().replace(R.id.flyt_show_frag, videosListFragment, "videos").commitAllowingStateLoss();
                }
            }
        });


        return view;
    }
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Releases both ad objects when the view goes away; a later onCreateView creates fresh
        // ones.
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Each return to this screen restores the app-name title and checks the drawer's home
        // entry.
        super.onResume();
        ((MainActivity)getActivity()).setActionBarTitle(getResources().getString(R.string.app_name));
        ((MainActivity)getActivity()).checkNavigationDrawerItem("home");
    }
    private void showfbbanner() {

        // A 50-high banner is created and added to the container before loading, so it appears in
        // place once the ad arrives.
        adView = new AdView(getActivity(), getString(R.string.banner_ad_fb), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = view.findViewById(R.id.banner_container);

        // Add the ad view to the banner container
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
    }

}
