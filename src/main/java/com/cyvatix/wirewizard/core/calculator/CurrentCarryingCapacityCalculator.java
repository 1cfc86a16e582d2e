/*
 * Looks up current-carrying capacity tables stored as XML assets under "ccc/" and hands the
 * matching data back through mActionData under CCC_RESULTS. doInBackgroundImpl takes one of two
 * paths depending on the LOAD_RESULTS_DIRECTLY flag. The direct path parses one fixed file into a
 * list of CCCResult. The normal path chooses a file from the insulation's temperature class and
 * the core arrangement, parses it into per-cable-type data, and then narrows that data twice:
 * first by cable-type order, then by layout order. Failures set mErrorOccurred instead of storing
 * a result.
 */
package com.cyvatix.wirewizard.core.calculator;

import android.os.Bundle;

import com.cyvatix.wirewizard.core.BaseCalculator;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.core.WireWizzard;
import com.cyvatix.wirewizard.model.CCCResult;
import com.cyvatix.wirewizard.model.CableLayout;
import com.cyvatix.wirewizard.model.CableLayoutData;
import com.cyvatix.wirewizard.model.CableType;
import com.cyvatix.wirewizard.model.CableTypeData;
import com.cyvatix.wirewizard.model.CurrentCapacityNoOfCores;
import com.cyvatix.wirewizard.model.Insulation;
import com.cyvatix.wirewizard.parser.CCCResultParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class CurrentCarryingCapacityCalculator extends BaseCalculator {

	public static final String INSULATION_KEY = "com.cyvatix.wirewizard.core.calculator.CurrentCarryingCapacityCalculator.INSULATION_KEY";
	public static final String CORE_KEY = "com.cyvatix.wirewizard.core.calculator.CurrentCarryingCapacityCalculator.CORE_KEY";
	public static final String CABLE_TYPE = "com.cyvatix.wirewizard.core.calculator.CurrentCarryingCapacityCalculator.CABLE_TYPE";
	public static final String CABLE_LAYOUT = "com.cyvatix.wirewizard.core.calculator.CurrentCarryingCapacityCalculator.CABLE_LAYOUT";

	public static final String CCC_RESULTS = "com.cyvatix.wirewizard.core.calculator.CurrentCarryingCapacityCalculator.CCC_RESULTS";
	public static final String LOAD_RESULTS_DIRECTLY = "com.cyvatix.wirewizard.core.calculator.CurrentCarryingCapacityCalculator.LOAD_RESULTS_DIRECTLY";

	/**
	 * Created once in the constructor and used by both paths: parseCurrentCarryingCapacityForCable
	 * on the normal path and parseResult on the direct path.
	 */
	private CCCResultParser mParser;

	public CurrentCarryingCapacityCalculator() {
		super();
		mEvent = EventController.Event.CURRENT_CARRYING_CAPACITY;
		mParser = new CCCResultParser();
	}
	
	@Override
	protected void doInBackgroundImpl(Bundle externalParams) {
		// Bundle.getBoolean returns false when the key is absent, so a caller that never sets this
		// flag gets the normal path.
		boolean loadResultsDirectly = externalParams.getBoolean(LOAD_RESULTS_DIRECTLY);
		
		if (loadResultsDirectly) {
			handleSpecialCase();
		} else {
			handleSimpleCases(externalParams);
		}
	}

	private void handleSimpleCases(Bundle externalParams) {
		// Insulation and core decide which asset file is read. Cable type and layout are matched
		// by order against entries inside that file.
		Insulation selectedInsulation = externalParams.getParcelable(INSULATION_KEY);
		CurrentCapacityNoOfCores core = (CurrentCapacityNoOfCores) externalParams.getSerializable(CORE_KEY);
		CableType cType = externalParams.getParcelable(CABLE_TYPE);
		CableLayout cLayout = externalParams.getParcelable(CABLE_LAYOUT);

		String fileName = getFileToParse(selectedInsulation, core);

		XmlPullParser parser = getXMLParser();
		String fileRep = WireWizzard.APPLICATION.STORAGE_MANAGER.loadFileFromAssets("ccc/" + fileName);

		List<CableTypeData> parsedData = null;

		// Both the asset text and an XmlPullParser are needed. If either is missing, parsedData
		// stays null and the error flag is set.
		if (fileRep != null && parser != null) {
			try {
				parsedData = mParser.parseCurrentCarryingCapacityForCable(parser, fileRep);
			} catch (Exception e) {
				e.printStackTrace();
				mErrorOccurred = true;
			}
		} else {
			mErrorOccurred = true;
		}

		// parsedData is also null after a parse exception or a missing input, so this else branch
		// flags those earlier failures too.
		if (parsedData != null) {
			CableTypeData cableTypeData = findDataForCableType(parsedData, cType);

			if (cableTypeData != null) {
				CableLayoutData layoutData = findDataForCableLayout(cableTypeData, cLayout);

				// Only a missing cable type raises the error flag here. If no layout order
				// matches, layoutData is null and that null is what gets stored.
				mActionData.putParcelable(CCC_RESULTS, layoutData);
			} else {
				mErrorOccurred = true;
			}
		} else {
			mErrorOccurred = true;			
		}
	}

	/**
	 * Always reads 16data.xml, whatever the insulation, core, type or layout in the bundle. The
	 * result is a list of CCCResult rather than a single CableLayoutData. Unlike the normal path,
	 * it feeds the parser itself through a StringReader. If getXMLParser returns null, neither a
	 * result nor the error flag is set.
	 */
	private void handleSpecialCase() {
		String fileRep = WireWizzard.APPLICATION.STORAGE_MANAGER.loadFileFromAssets("ccc/" + FileDataNames.SIXTEEN_DATA.getFileName());
		
		XmlPullParser parser = getXMLParser();
		
		if (parser != null) {
			try {
				StringReader input = new StringReader(fileRep);
				parser.setInput(input);
				// Any exception from setInput or from parsing is caught below and only sets the
				// error flag; nothing is printed.
				ArrayList<CCCResult> results = mParser.parseResult(parser);
				
				mActionData.putParcelableArrayList(CCC_RESULTS, results);
			} catch (Exception e) {
				mErrorOccurred = true;
			}
		}
	}
	
	/**
	 * <p>Enum describing the files which contains current carrying capacities data.</p>
	 *
	 */
	protected enum FileDataNames {
		/**
		 * Each constant holds an asset file name that is later prefixed with "ccc/". The explicit
		 * switches below do the selection, so the declaration order here does not matter. In this
		 * class, SIXTEEN_DATA is reached only from the direct-load path.
		 */
		FOUR_DATA("4data.xml"),
		TEN_DATA("10data.xml"),
		SEVEN_DATA("7data.xml"),
		THERTHEEN_DATA("13data.xml"),
		FIVE_DATA("5data.xml"),
		ELEVEN_DATA("11data.xml"),
		EIGHT_DATA("8data.xml"),
		FOURTHEEN_DATA("14data.xml"),
		SIX_DATA("6data.xml"),
		TWELVE_DATA("12data.xml"),
		NINE_DATA("9data.xml"),
		FIFTEEN_DATA("15data.xml"),
		SEVENTEEN_A_DATA("17Adata.xml"),
		SEVENTEEN_B_DATA("17Bdata.xml"),
		SIXTEEN_DATA("16data.xml")
		;


		private String mFileName;

		private FileDataNames(String fileName) {
			mFileName = fileName;
		}
		
		public String getFileName() {
			return mFileName;
		}

	}
	
	/**
	 * <p>Return file name to parse depending on selected core and insulation class.</p>
	 * @param insulation - insulation material selected
	 * @param core - number of core selected
	 * @return - name of the file.
	 */
	String getFileToParse(Insulation insulation, CurrentCapacityNoOfCores core) {
		String fileName = null;

		// The switch works on the temperature class derived from the insulation's maximum
		// conductor temperature, not on the insulation itself. A class outside the four handled
		// cases leaves fileName null.
		Insulation.InsulationTemperatures temp = Insulation.InsulationTemperatures.getFromValue(insulation.getMaxConductorTemperatureValue());

		switch (temp) {
		case PVC:
			fileName = getFileFromCoreForPVC(core);
			break;
		case RUBBER:
			fileName = getFileFromCoreForRubber(core);
			break;		
		case RHF:
			fileName = getFileFromCoreForRHF(core);
			break;			
		case CABLE_AND_FLEXIBLE_CORDS:
			fileName = getFileFromCoreForCableAndFlexibleCords(core);
			break;
		default:
			break;
		}

		return fileName;
	}

	/**
	 * PVC table: two single-core maps to 4data.xml, three single-core to 7data.xml, two-core
	 * sheathed to 10data.xml, and three/four-core sheathed to 13data.xml. Any other core value
	 * returns null. The rubber and RHF methods follow the same shape with their own files.
	 */
	private String getFileFromCoreForPVC(CurrentCapacityNoOfCores core) {
		String fileName = null;
		switch (core) {
		case TWO_SINGLE_CORE:
			fileName = FileDataNames.FOUR_DATA.getFileName();
			break;
		case THREE_SINGLE_CORE:
			fileName = FileDataNames.SEVEN_DATA.getFileName();
			break;
		case TWO_CORE_SHEATED:
			fileName = FileDataNames.TEN_DATA.getFileName();
			break;
		case THREE_CORE_AND_FOUR_CORE_SHEATED:
			fileName = FileDataNames.THERTHEEN_DATA.getFileName();
			break;
		default:
			break;
		}
		return fileName;
	}

	private String getFileFromCoreForRubber(CurrentCapacityNoOfCores core) {
		String fileName = null;
		switch (core) {
		case TWO_SINGLE_CORE:
			fileName = FileDataNames.FIVE_DATA.getFileName();
			break;
		case THREE_SINGLE_CORE:
			fileName = FileDataNames.EIGHT_DATA.getFileName();
			break;
		case TWO_CORE_SHEATED:
			fileName = FileDataNames.ELEVEN_DATA.getFileName();
			break;
		case THREE_CORE_AND_FOUR_CORE_SHEATED:
			fileName = FileDataNames.FOURTHEEN_DATA.getFileName();
			break;
		default:
			break;
		}
		return fileName;
	}

	private String getFileFromCoreForRHF(CurrentCapacityNoOfCores core) {
		String fileName = null;
		switch (core) {
		case TWO_SINGLE_CORE:
			fileName = FileDataNames.SIX_DATA.getFileName();
			break;
		case THREE_SINGLE_CORE:
			fileName = FileDataNames.NINE_DATA.getFileName();
			break;
		case TWO_CORE_SHEATED:
			fileName = FileDataNames.TWELVE_DATA.getFileName();
			break;
		case THREE_CORE_AND_FOUR_CORE_SHEATED:
			fileName = FileDataNames.FIFTEEN_DATA.getFileName();
			break;
		default:
			break;
		}
		return fileName;
	}

	/**
	 * This table does not tell single-core from sheathed. Both two-core arrangements map to
	 * 17Adata.xml and both three-core arrangements map to 17Bdata.xml.
	 */
	private String getFileFromCoreForCableAndFlexibleCords(CurrentCapacityNoOfCores core) {
		String fileName = null;
		switch (core) {
		case TWO_SINGLE_CORE:
			fileName = FileDataNames.SEVENTEEN_A_DATA.getFileName();
			break;
		case THREE_SINGLE_CORE:
			fileName = FileDataNames.SEVENTEEN_B_DATA.getFileName();
			break;
		case TWO_CORE_SHEATED:
			fileName = FileDataNames.SEVENTEEN_A_DATA.getFileName();
			break;
		case THREE_CORE_AND_FOUR_CORE_SHEATED:
			fileName = FileDataNames.SEVENTEEN_B_DATA.getFileName();
			break;
		default:
			break;
		}
		return fileName;

	}

	/**
	 * <p>Method for finding data related to the specified cable type.</p>
	 * @param container - A list of all cable data
	 * @param type - selected cable type
	 * @return A single data struct related to the specified cable type.
	 */
	CableTypeData findDataForCableType(List<CableTypeData> container, CableType type) {
		// This is a linear scan on getOrder equality. If several entries share an order, the first
		// one wins. An empty list or no match returns null, which the caller treats as an error.
		CableTypeData found = null;

		for (CableTypeData data : container) {
			if (data.getOrder() == type.getOrder()) {
				found = data;
				break;
			}
		}

		return found;
	}
	
	/**
	 * <p>Method for finding data related to user specified cable layout.</p>
	 * @param container - a container for cable types.
	 * @param layout - cable layout specified by user.
	 * @return A single data struct related to the selected cable layout.
	 */
	CableLayoutData findDataForCableLayout(CableTypeData container, CableLayout layout) {
		// This works the same way as findDataForCableType, but over the type's getSection entries
		// and matched against the layout's order. It returns null when nothing matches.
		CableLayoutData found = null;

		for (CableLayoutData data : container.getSection()) {
			if (data.getOrder() == layout.getOrder()) {
				found = data;
				break;
			}
		}

		return found;
	}
}
