package ui;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the screens whose views come from a ViewBinding: onCreate builds it with
 * createViewBinding, shows its root and keeps the screen as context.
 */
public abstract class BaseBindingActivity extends AppCompatActivity {
    public ViewBinding binding;
    public Context context;

    public abstract ViewBinding createViewBinding();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = createViewBinding();
        setContentView(binding.getRoot());
    }
}
