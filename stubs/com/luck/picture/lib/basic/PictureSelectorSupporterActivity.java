// Stand-in for PictureSelector's host page (PictureSelector is not on Maven Central).
package com.luck.picture.lib.basic;

import androidx.appcompat.app.AppCompatActivity;

public class PictureSelectorSupporterActivity extends AppCompatActivity {
}
