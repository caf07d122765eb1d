// Stand-in for Google's User Messaging Platform (consent) SDK: an error from the consent
// service, which this stand-in never reports.
package com.google.android.ump;

public class FormError {
}
