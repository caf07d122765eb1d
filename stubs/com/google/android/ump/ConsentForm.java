// Stand-in for Google's User Messaging Platform (consent) SDK: in place of the served consent
// form, a plain dialog that asks for consent to ads and records the answer.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    private final ConsentInformation consentInformation;

    ConsentForm(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    public void show(Activity activity, final OnConsentFormDismissedListener dismissedListener) {
        new AlertDialog.Builder(activity)
                .setMessage("This app shows ads. Do you consent to the use of your data for ads?")
                .setCancelable(false)
                .setPositiveButton("Consent", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        consentInformation.consentObtained();
                        dismissedListener.onConsentFormDismissed(null);
                    }
                })
                .show();
    }
}
