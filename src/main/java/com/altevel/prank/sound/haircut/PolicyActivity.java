/*
 * Screen that shows the policy text bundled in the app's assets. createViewBinding inflates the
 * layout and builds a PolicyBinding from it. onCreate casts the inherited binding field to that
 * type and wires the back image to onBackPressed. It then reads policy.html and shows it in the
 * content view, rendered from HTML.
 */
package com.altevel.prank.sound.haircut;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.io.IOException;
import java.io.InputStream;

import ui.BaseBindingActivity;

import databinding.PolicyBinding;

public class PolicyActivity extends BaseBindingActivity {
    @Override
    public final ViewBinding createViewBinding() {
        // Inflate the layout and bind the required views, failing on the first missing one
        View root = LayoutInflater.from(this).inflate(R.layout.activity_policy, null, false);
        // missingId is moved forward just before each lookup, so when a lookup returns null it
        // already holds the ID that the exception names.
        int missingId = R.id.iv_back;
        AppCompatImageView ivBack = ViewBindings.findChildViewById(root, R.id.iv_back);
        if (ivBack != null) {
            missingId = R.id.tool_bar;
            // The toolbar and the title are only checked for presence; PolicyBinding keeps just
            // the root, the back image and the content view.
            if ((CardView) ViewBindings.findChildViewById(root, R.id.tool_bar) != null) {
                missingId = R.id.tv_content;
                AppCompatTextView tvContent = ViewBindings.findChildViewById(root, R.id.tv_content);
                if (tvContent != null) {
                    missingId = R.id.tv_title;
                    if ((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_title) != null) {
                        return new PolicyBinding((ConstraintLayout) root, ivBack, tvContent);
                    }
                }
            }
        }
        // The numeric ID is turned into its resource name so that the error message names the
        // missing view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((PolicyBinding) binding).ivBack.setOnClickListener(view -> onBackPressed());
        // Load the policy HTML from the assets
        try {
            InputStream is = getAssets().open("policy.html");

            // The whole asset is read into one byte array, sized by available(), before any
            // decoding.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            // The bytes are decoded with the platform default charset and then parsed as HTML for
            // the text view.
            String strContent = new String(buffer);
            ((PolicyBinding) binding).tvContent.setText(Html.fromHtml(strContent));
        } catch (IOException e) {
            // On an I/O failure the content view keeps its previous text and the screen still
            // opens.
            e.printStackTrace();
        }
    }
}
