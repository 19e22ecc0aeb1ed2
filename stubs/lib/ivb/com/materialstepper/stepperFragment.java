// Stand-in for the material-stepper library's ivb.com.materialstepper.stepperFragment: one page
// of a stepper wizard, an AndroidX Fragment that the wizard asks, through onNextButtonHandler(),
// whether it may go on to the next page.
package ivb.com.materialstepper;

import androidx.fragment.app.Fragment;

public abstract class stepperFragment extends Fragment {

    /** True if the wizard may go on to the next page. */
    public abstract boolean onNextButtonHandler();
}
