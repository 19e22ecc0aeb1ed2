package com.melvaria.rlcopro.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only as the context type of one newchanneladapter constructor; nothing in the app starts
 * this screen and the tree holds no layout or code of its own for it. The channel player that
 * constructor describes is PlayerActivity, so this stays an empty activity, declared in no
 * manifest.
 */
public class MainActivity extends AppCompatActivity {
}
