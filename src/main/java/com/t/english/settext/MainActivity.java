/*
 * Entry screen: shows activity_main and makes its past-papers button open the paper list.
 */
package com.t.english.settext;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Button pastpapers = findViewById(R.id.pastpapers);
        pastpapers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity.this is the Context here, because a plain this would be the
                // anonymous listener. The intent carries no extras.
                startActivity(new Intent(MainActivity.this, paper.class));
            }
        });
    }
}
