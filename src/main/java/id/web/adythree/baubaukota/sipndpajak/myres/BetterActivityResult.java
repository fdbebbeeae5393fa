/*
 * Binds one ActivityResultLauncher to a single callback slot that each launch refills, so the code
 * that starts an activity also says what to do with its result. registerActivityForResult pairs
 * the caller with StartActivityForResult, the constructor registers the launcher, and every result
 * passes through callOnActivityResult to whatever callback the latest launch set.
 */
package id.web.adythree.baubaukota.sipndpajak.myres;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * One registered launcher whose result callback is given at launch time. It must be created
 * before the caller is started, so callers build it in a field initializer.
 */
public class BetterActivityResult<Input, Result> {

    /**
     * Registers a launcher for an Intent and its ActivityResult.
     */
    public static BetterActivityResult<Intent, ActivityResult> registerActivityForResult(ActivityResultCaller caller) {
        return new BetterActivityResult<>(caller, new ActivityResultContracts.StartActivityForResult());
    }

    public interface OnActivityResult<O> {
        void onActivityResult(O result);
    }

    private final ActivityResultLauncher<Input> launcher;
    private OnActivityResult<Result> onActivityResult;

    private BetterActivityResult(ActivityResultCaller caller, ActivityResultContract<Input, Result> contract) {
        this.launcher = caller.registerForActivityResult(contract, this::callOnActivityResult);
    }

    /**
     * Starts the launcher. The callback replaces any earlier one and gets the next result.
     */
    public void launch(Input input, OnActivityResult<Result> callback) {
        // One slot only: a second launch before the first result arrives sends that first result
        // to the second callback.
        this.onActivityResult = callback;
        launcher.launch(input);
    }

    private void callOnActivityResult(Result result) {
        // A result arriving while no callback has been set on this instance is dropped.
        if (onActivityResult != null) {
            onActivityResult.onActivityResult(result);
        }
    }
}
