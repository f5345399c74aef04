// Stand-in for QMUI's arch QMUIActivity (com.qmuiteam:arch is not served here): the base of the
// app's activities, an AppCompatActivity with nothing added that the app calls.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
}
