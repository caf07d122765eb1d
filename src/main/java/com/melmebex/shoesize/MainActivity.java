/*
 * Builds the app's start screen: a grid of eight picture tiles, each opening one size-conversion
 * screen, plus a slide-in side menu for more apps, sharing and resetting ad consent. onCreate
 * first drops a stored consent string that is too old, then asks the consent platform for fresh
 * consent info and starts the ads SDK, then lays out tiles and the menu with sizes taken as
 * fractions of the screen's width and height. Consent flows from onCreate or resetConsent through
 * the update callback into loadForm, which shows the form when consent is required and hides the
 * whole menu when it is not. toggleMenu and onBackPressed share the menushowed flag, which is
 * flipped only when a slide animation ends.
 */
package com.melmebex.shoesize;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Start activity; width, height, master, act, densityDpi, widthDpi and xto all come from
 * TemplateActivity and are used here as already set.
 */
public class MainActivity extends TemplateActivity {
    /**
     * Replaced by resetConsent, so the callbacks below always read the current object through this
     * field rather than a captured copy.
     */
    private ConsentInformation consentInformation;
    private RelativeLayout menulayout;
    /**
     * True while the menu is slid in; it changes only in toggleMenu's animation-end callback, so
     * it keeps its old value during the 300 ms slide.
     */
    private boolean menushowed=false;
    Button menuButton;
    /**
     * Holds the most recently loaded form; it is written in loadForm and not read elsewhere in
     * this class.
     */
    private ConsentForm consentForm;

    @Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

        Log.d("percentix","dins OnCreate");
        // Runs before the consent request so that a string judged too old is already gone when
        // consent info is fetched.
        deleteTCStringIfOutdated(getApplicationContext());

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The request is asynchronous; onCreate carries on building the screen, and the form is
        // loaded later only if the platform reports one available.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        if (consentInformation.isConsentFormAvailable()) {
                            loadForm();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                    }
                });

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // With a 1080 x 1920 screen these give menusize 105, textsize 48 and buttonsize 313 px;
        // the casts truncate the fractions.
        int menusize=(int)(height*0.055);
        int textsize=(int)(height*0.025);
        int buttonsize=(int)(width*0.29);


        final ImageView shoes=new ImageView(MainActivity.this);
        // Each tile's click passes a fixed index to launchConvert, from 0 for shoes to 7 for
        // mattress; the index must match the switch there.
        renderView(master,shoes,R.drawable.shoe_button, width*0.045, height*0.12, buttonsize, buttonsize);
        shoes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                launchConvert(0);
            }
        });

		TextView shoes_label=new TextView(act);
        // The -2 passed as height is the value of WRAP_CONTENT in Android's layout params; the
        // text size set below in pixels follows the screen height, not the density.
        renderTextView(master,shoes_label,12, width*0.045, height*0, buttonsize,-2);
        shoes_label.setText(getString(R.string.shoe));
		shoes_label.setTextColor(Color.WHITE);
		shoes_label.setGravity(Gravity.CENTER_HORIZONTAL);
		shoes_label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);

        belowTo(shoes,shoes_label);

        final ImageView woman=new ImageView(MainActivity.this);
        renderView(master,woman,R.drawable.female_figure_button, width*0.02, height*0.12, buttonsize, buttonsize);
        woman.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                launchConvert(1);
            }
        });

        rightTo(shoes,woman);

        TextView woman_label=new TextView(act);
        renderTextView(master,woman_label,12, width*0.02, height*0, buttonsize,-2);
        woman_label.setText(getString(R.string.woman));
        woman_label.setTextColor(Color.WHITE);
        woman_label.setGravity(Gravity.CENTER_HORIZONTAL);
        woman_label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);

        belowTo(woman,woman_label);
        rightTo(shoes,woman_label);

        final ImageView man=new ImageView(MainActivity.this);
        renderView(master,man,R.drawable.male_figure_button, width*0.02, height*0.12, buttonsize, buttonsize);
        man.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                launchConvert(2);
            }
        });

        rightTo(woman,man);

        TextView man_label=new TextView(act);
        renderTextView(master,man_label,12, width*0.02, height*0, buttonsize,-2);
        man_label.setText(getString(R.string.man));
        man_label.setTextColor(Color.WHITE);
        man_label.setGravity(Gravity.CENTER_HORIZONTAL);
        man_label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);

        belowTo(shoes,man_label);
        rightTo(woman,man_label);

        // The second row uses a smaller vertical offset (0.07 of height instead of 0.12) because
        // it is placed relative to the first row's views rather than the top of the screen.
        final ImageView bra=new ImageView(MainActivity.this);
        renderView(master,bra,R.drawable.bra_button, width*0.045, height*0.07, buttonsize, buttonsize);
        bra.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                launchConvert(3);
            }
        });

        belowTo(woman,bra);

        TextView bra_label=new TextView(act);
        renderTextView(master,bra_label,12, width*0.045, height*0, buttonsize,-2);
        bra_label.setText(getString(R.string.bra));
        bra_label.setTextColor(Color.WHITE);
        bra_label.setGravity(Gravity.CENTER_HORIZONTAL);
        bra_label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);

        belowTo(bra,bra_label);

        final ImageView ring=new ImageView(MainActivity.this);
        renderView(master,ring,R.drawable.ring_button, width*0.02, height*0.07, buttonsize, buttonsize);
        ring.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                launchConvert(4);
            }
        });

        rightTo(bra,ring);
        belowTo(woman,ring);

        TextView ring_label=new TextView(act);
        renderTextView(master,ring_label,12, width*0.02, height*0, buttonsize,-2);
        ring_label.setText(getString(R.string.ring));
        ring_label.setTextColor(Color.WHITE);
        ring_label.setGravity(Gravity.CENTER_HORIZONTAL);
        ring_label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);

        belowTo(ring,ring_label);
        rightTo(shoes,ring_label);

        final ImageView watch=new ImageView(MainActivity.this);
        renderView(master,watch,R.drawable.watch_button, width*0.02, height*0.07, buttonsize, buttonsize);
        watch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                launchConvert(5);
            }
        });

        rightTo(woman,watch);
        belowTo(woman,watch);

        TextView watch_label=new TextView(act);
        renderTextView(master,watch_label,12, width*0.02, height*0, buttonsize,-2);
        watch_label.setText(getString(R.string.watch));
        watch_label.setTextColor(Color.WHITE);
        watch_label.setGravity(Gravity.CENTER_HORIZONTAL);
        watch_label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);

        belowTo(watch,watch_label);
        rightTo(ring,watch_label);

        final ImageView belt=new ImageView(MainActivity.this);
        // The last row holds only two tiles, so both take a wider offset of 0.14 of the width
        // instead of 0.045 and 0.02.
        renderView(master,belt,R.drawable.belt_button, width*0.14, height*0.07, buttonsize, buttonsize);
        belt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                launchConvert(6);
            }
        });

        belowTo(watch,belt);

        TextView belt_label=new TextView(act);
        renderTextView(master,belt_label,12, width*0.14, height*0, buttonsize,-2);
        belt_label.setText(getString(R.string.belt));
        belt_label.setTextColor(Color.WHITE);
        belt_label.setGravity(Gravity.CENTER_HORIZONTAL);
        belt_label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);

        belowTo(belt,belt_label);


        final ImageView matress=new ImageView(MainActivity.this);
        renderView(master,matress,R.drawable.mattress_button, width*0.14, height*0.07, buttonsize, buttonsize);
        matress.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                launchConvert(7);
            }
        });

        rightTo(belt,matress);
        belowTo(bra,matress);

        TextView matress_label=new TextView(act);
        renderTextView(master,matress_label,12, width*0.14, height*0, buttonsize,-2);
        matress_label.setText(getString(R.string.matress));
        matress_label.setTextColor(Color.WHITE);
        matress_label.setGravity(Gravity.CENTER_HORIZONTAL);
        matress_label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);

        belowTo(matress,matress_label);
        rightTo(belt,matress_label);

        menulayout=new RelativeLayout(MainActivity.this);
        // The menu is three quarters of the screen wide and starts at x = -0.75 width, entirely
        // off the left edge, until toggleMenu slides it in.
        renderView(master,menulayout,0,-width*0.75,width*0,width*0.75, height);
        // Opaque black, so tiles are hidden behind the menu when it is slid in.
        menulayout.setBackgroundColor(0xff000000);

        menuButton=new Button(MainActivity.this);
        // Placed at 0.98 of the width minus its own size, so its right edge sits 2% from the
        // screen's right edge.
        renderView(master,menuButton,R.drawable.menu_icon_,width*0.98-menusize,height*0.03,menusize, menusize);
        menuButton.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick( View v ) {
                toggleMenu();
            }
        });

        // Menu text shrinks on wider screens: widthDpi above 580 gives 17 and above 610 gives 18,
        // and a larger count divides the width into smaller text.
        int itemCount=16;
        if ( widthDpi>580 )
            itemCount=17;
        if ( widthDpi>610 )
            itemCount=18;

        TextView moreapps_label =new TextView(MainActivity.this);
        moreapps_label.setTextColor(Color.WHITE);
        moreapps_label.setText("More apps");
		// width*160/densityDpi is the screen width in dp; e.g. 1080 px at 480 dpi is 360 dp, so
		// with itemCount 16 this label gets 360/15 = 24, the share label 360/16 = 22.5 and the
		// reset label 360/17, about 21.
		renderTextView(menulayout,moreapps_label,width*160/densityDpi/(itemCount-1), width*0.04, height*0.175,-2,-2);

        TextView share_label=new TextView(MainActivity.this);
        share_label.setTextColor(Color.WHITE);
        share_label.setText("Share this app");
		renderTextView(menulayout,share_label,width*160/densityDpi/itemCount, width*0.04, height*0.265,-2,-2);

        TextView resetads_label =new TextView(MainActivity.this);
        resetads_label.setTextColor(Color.WHITE);
        resetads_label.setText("Reset Ads config.");
        renderTextView(menulayout,resetads_label,width*160/densityDpi/(itemCount+1), width*0.04, height*0.65,-2,-2);

        // Resetting consent here starts a new consent fetch, which may show the form again.
        resetads_label.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick( View v ) {
                resetConsent();
                // Closes the menu after the reset, and only if it is open, because toggleMenu
                // toggles.
                if ( menushowed )
                    toggleMenu();
            }
        });

        share_label.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick( View v ) {
                shareThisApp();
            }
        });

        moreapps_label.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick( View v ) {
                launchMoreApps();
            }
        });
	}

    /**
     * Maps a tile index to its conversion screen; any index outside 0 to 7 falls back to the shoe
     * screen.
     */
    public void launchConvert(int param) {
        Intent intent;

        switch ( param ) {
            case 0:
                intent=new Intent(this, ShoeActivity.class);
                break;
            case 1:
                intent=new Intent(this, WomanActivity.class);
                break;
            case 2:
                intent=new Intent(this, ManActivity.class);
                break;
            case 3:
                intent=new Intent(this, BraActivity.class);
                break;
            case 4:
                intent=new Intent(this, RingActivity.class);
                break;
            case 5:
                intent=new Intent(this, WatchActivity.class);
                break;
            case 6:
                intent=new Intent(this, BeltActivity.class);
                break;
            case 7:
                intent=new Intent(this, MatressActivity.class);
                break;
            default:
                intent=new Intent(this, ShoeActivity.class);
                break;
        }

        startActivity(intent);
    }

    /**
     * Called after a successful consent update, from onCreate, resetConsent, and again after the
     * form is dismissed.
     */
    public void loadForm() {
        // Loads a consent form.
        UserMessagingPlatform.loadConsentForm(
                this,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        MainActivity.this.consentForm = consentForm;
                        // Shows the form only while consent is still required; after the user
                        // answers, a reload finds another status and does not show it again.
                        if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            Log.d("percentix", "dins consent required");
                            consentForm.show(
                                    MainActivity.this,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        // Reloading re-runs both status checks, so a status that
                                        // has become NOT_REQUIRED also hides the menu at that
                                        // point.
                                        @Override
                                        public void onConsentFormDismissed(FormError formError) {
                                            // Handle dismissal by reloading form.
                                            loadForm();
                                        }
                                    });
                        }

                        // When consent is not required the reset option has no purpose, so the
                        // menu and its button are both hidden, which also removes the share and
                        // more-apps entries.
                        if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                            menulayout.setVisibility(View.INVISIBLE);
                            menuButton.setVisibility(View.INVISIBLE);
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                    }
                }
        );

    }

    /**
     * Repeats the onCreate consent flow after clearing stored consent, so the user gets the form
     * again as on first launch.
     */
    public void resetConsent() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation.reset();

        // Fetched again after reset so the update listener below reads consentInformation from the
        // refreshed object.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        if (consentInformation.isConsentFormAvailable()) {
                            loadForm();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                    }
                });
    }

	@Override
    public void onBackPressed() {
		Log.d("consent","press back");
		// Back first closes an open menu and consumes the press; only with the menu closed does it
		// leave the activity.
		if ( menushowed ) {
			toggleMenu();
			return;
		} else {
	        super.onBackPressed();
		}
	}

    /**
     * Slides the menu by 0.75 of the screen width: right when closed, left when open, e.g. 810 px
     * either way on a 1080 px screen.
     */
    public void toggleMenu() {
        if (!menushowed) {
            xto=width*0.75f;
            Log.d("SD","menushowed false");
        }
        else {
            xto=-width*0.75f;
            Log.d("SD","menushowed true");
        }
        // The animation only moves the drawing; the end callback moves the real layout position so
        // taps hit the menu where it appears.
        TranslateAnimation animation = new TranslateAnimation(0f, xto, 0f, 0f);
        animation.setDuration(300);
        // Keeps the last animated frame until the layout update below takes over, avoiding a jump
        // back at the end.
        animation.setFillEnabled(true);
        animation.setAnimationListener(new Animation.AnimationListener(){
            public void onAnimationEnd(Animation animation) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) menulayout
                        .getLayoutParams();
                lp.topMargin += width*0f;
                // Adding the same distance the animation moved leaves the menu where it was drawn,
                // e.g. leftMargin from -810 to 0 on opening.
                lp.leftMargin += xto;
                menulayout.setLayoutParams(lp);
                // Flipped only after the move is applied, so the next toggle picks the opposite
                // direction.
                menushowed=!menushowed;
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        menulayout.startAnimation(animation);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("percentix","dins Resume");
    }

    /**
     * Sends plain text with the store link through the system send action, which lets the user
     * pick the receiving app.
     */
    public void shareThisApp() {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Shoe size and clother converter " +
                    "market://details?id=com.melmebex.shoesize&source=shareappand");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        }

    public void launchMoreApps() {
        startActivity(new Intent(this, MoreAppsActivity.class));
    }

    /**
     * Removes the stored IAB consent string when the creation time encoded in it is more than 380
     * days old, so that a new consent is asked for.
     */
    public void deleteTCStringIfOutdated(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String tcString = prefs.getString("IABTCF_TCString", "AAAAAAA");
        // Characters 1 to 6 of the string are read as a base-64 number, one alphabet position per
        // character, most significant first.
        String s=tcString.substring(1, 7);
        String base64Digits="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        long value=0;
        // Each step shifts the running value by one base-64 digit, six bits, then adds the next
        // character's index.
        for (int i = 0; i < s.length(); i++) {
            value = value * 64 + base64Digits.indexOf(s.charAt(i));
        }
        // The value is treated as tenths of a second since the epoch, so times 100 gives
        // milliseconds; dividing by 86,400,000 ms per day gives whole days of age.
        long ageDays= (System.currentTimeMillis() - value*100)/86400000;
        // A string created 400 days ago gives ageDays 400 and is removed; one created 200 days ago
        // is kept.
        if (ageDays>380) {
            prefs.edit().remove("IABTCF_TCString").apply();
        }
    }
}
