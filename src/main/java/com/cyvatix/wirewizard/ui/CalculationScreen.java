/*
 * Opens the calculation screen that matches the event passed in the intent under KEY_EVENT. As the
 * hosting activity, it also keeps the values its fragments hand to one another. The capacitance,
 * inductance and impedance fragments are created with this activity, so they can write and read
 * results through the IImpedanceListener methods. The chosen insulation, the cable type and layout
 * pair, and the voltage drop cable are held in fields in the same way and read back through the
 * matching getters.
 */
package com.cyvatix.wirewizard.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.core.EventController.Event;
import com.cyvatix.wirewizard.model.CableLayout;
import com.cyvatix.wirewizard.model.CableType;
import com.cyvatix.wirewizard.model.Insulation;
import com.cyvatix.wirewizard.model.VDCableType;
import com.cyvatix.wirewizard.ui.fragment.ACResistanceSpinnerFragment;
import com.cyvatix.wirewizard.ui.fragment.CalculateVoltageDropFragment;
import com.cyvatix.wirewizard.ui.fragment.CapacitanceFragment;
import com.cyvatix.wirewizard.ui.fragment.CommonInformationDialogFragment;
import com.cyvatix.wirewizard.ui.fragment.ConductorSizeFragment;
import com.cyvatix.wirewizard.ui.fragment.CurrentCarryingCapacityFragment;
import com.cyvatix.wirewizard.ui.fragment.ImpedanceFragment;
import com.cyvatix.wirewizard.ui.fragment.InductanceFragment;
import com.cyvatix.wirewizard.ui.fragment.MaximumBendingRadiusFragment;
import com.cyvatix.wirewizard.ui.fragment.OhmLawFragment;
import com.cyvatix.wirewizard.ui.fragment.ReactanceFragment;
import com.cyvatix.wirewizard.ui.fragment.SerialParallelFragment;
import com.cyvatix.wirewizard.ui.fragment.ShortCircuitFragment;

/**
 * Hosts one calculation, the one whose event the intent carries, and keeps the choices its screens
 * share.
 */
public class CalculationScreen extends FragmentActivity implements IImpedanceListener, IInsulationSelectionListener,
		ICableLayoutSelectionListener, IVoltageSelectChange {

	/**
	 * Intent extra key. Its value must be a serializable EventController.Event, because onCreate
	 * casts it directly.
	 */
	public static final String KEY_EVENT = "com.cyvatix.wirewizard.ui.CalculationScreen.KEY_EVENT";

	/**
	 * Stays 0.0 until a capacitance fragment stores a result.
	 */
	private double mCapacitanceResult;
	/**
	 * Stays 0.0 until an inductance fragment stores a result.
	 */
	private double mInductanceResult;
	private Insulation mInsulation;
	private CableType mCableType;
	private CableLayout mCableLayout;
	private VDCableType mCableSelected;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calculations_screen);

		// The fragment is added only on a fresh start. After recreation the fragment manager
		// restores the fragment that was already added, and adding it again would stack a second
		// copy in the container.
		if (savedInstanceState == null) {
			Fragment fragment = firstFragment((Event) getIntent().getSerializableExtra(KEY_EVENT));
			// Events that have no calculation screen, such as the PARSE_ events, map to null and
			// leave the container empty.
			if (fragment != null) {
				getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
			}
		}
	}

	/** The screen that starts the calculation of the given event. */
	private Fragment firstFragment(Event event) {
		// Capacitance, inductance and impedance receive this activity so they can reach the shared
		// result fields. The boolean passed alongside is interpreted by those fragments
		// themselves.
		switch (event) {
		case CALCULATE_OHM_LAW:
			return OhmLawFragment.newInstance();
		case CALCULATE_CAPACITANCE:
			return CapacitanceFragment.newInstance(this, false);
		case CALCULATE_INDUCTANCE:
			return InductanceFragment.newInstance(this, false);
		case CALCULATE_IMPEDANCE:
			return ImpedanceFragment.newInstance(this);
		case CALCULATE_CONDUCTOR_SIZE:
			return ConductorSizeFragment.newInstance();
		case CALCULATE_MAX_BENDING:
			return MaximumBendingRadiusFragment.newInstance();
		case CALCULATE_AC_RESISTANCE:
			return ACResistanceSpinnerFragment.newInstance();
		case CALCULATE_REACTANCE:
			return ReactanceFragment.newInstance();
		case CURRENT_CARRYING_CAPACITY:
			return CurrentCarryingCapacityFragment.newInstance();
		case CALCULATE_SHORT_CIRCUIT:
			return ShortCircuitFragment.newInstance();
		case CALCULATE_VOLTAGE_DROP:
			return CalculateVoltageDropFragment.newIntance();
		case CALCULATE_SERIAL_PARALLEL:
			return SerialParallelFragment.newInstance();
		default:
			return null;
		}
	}

	// ---------- IImpedanceListener ----------

	public void setCapacitanceResult(double capacitance) {
		mCapacitanceResult = capacitance;
	}

	public double getCapacitanceResult() {
		return mCapacitanceResult;
	}

	public void setInductanceResult(double inductance) {
		mInductanceResult = inductance;
	}

	public double getInductanceResult() {
		return mInductanceResult;
	}

	// ---------- IInsulationSelectionListener ----------

	public void onInsulationSelected(Insulation insulation) {
		mInsulation = insulation;
	}

	public Insulation getSelectedInsulation() {
		return mInsulation;
	}

	public void onSpecialInsulationSelected(Insulation insulation) {
		// Chooses the dialog text by the insulation's maximum conductor temperature value and uses
		// the insulation's title as the dialog title.
		int resId = Insulation.InsulationTemperatures.getSpecialTextResId(insulation.getMaxConductorTemperatureValue());
		CommonInformationDialogFragment.newInstance(getString(resId), insulation.getTitle())
				.show(getSupportFragmentManager(), CommonInformationDialogFragment.TAG);
	}

	// ---------- ICableLayoutSelectionListener ----------

	public void onLayoutSelected(CableType type, CableLayout layout) {
		// Type and layout are stored together so they stay paired; clearSelection resets both at
		// once.
		mCableType = type;
		mCableLayout = layout;
	}

	public CableType getCableTypeSelected() {
		return mCableType;
	}

	public CableLayout getCableLayoutSelected() {
		return mCableLayout;
	}

	public void clearSelection() {
		mCableType = null;
		mCableLayout = null;
	}

	// ---------- IVoltageSelectChange ----------

	public VDCableType getCableSelected() {
		return mCableSelected;
	}

	public void setCableSelected(VDCableType cable) {
		// Overwrites any earlier choice. Passing null makes getCableSelected report that no cable
		// is chosen.
		mCableSelected = cable;
	}
}
