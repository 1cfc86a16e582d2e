package com.cyvatix.wirewizard.core.calculator;

import android.os.Bundle;

import com.cyvatix.wirewizard.core.BaseCalculator;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.core.WireWizzard;
import com.cyvatix.wirewizard.model.CableType;
import com.cyvatix.wirewizard.model.CurrentCapacityNoOfCores;
import com.cyvatix.wirewizard.model.Insulation;
import com.cyvatix.wirewizard.parser.CCCCableLayoutParser;
import com.cyvatix.wirewizard.util.Comparators;

import java.util.ArrayList;
import java.util.Collections;

import org.xmlpull.v1.XmlPullParser;

/** Class in charge of parsing the correct resource depending of the insulation and current capacity specified 
 * by the user and present the different files that are good for each given case to the user.
 * 
 * 
 */
public class CableLayoutSectionCalculator extends BaseCalculator {

	//Identifiers used to describe the different bundles used to pass the insulation and core passed in by the user
	public static final String INSULATION_KEY  = "com.cyvatix.wirewizard.core.calculator.CableLayoutSectionCalculator.INSULATION_KEY";
	public static final String CORE_KEY = "com.cyvatix.wirewizard.core.calculator.CableLayoutSectionCalculator.CORE_KEY";
	
	//Identifier used to describe the resulting bundle will all the results.
	public static final String LAYOUT_SECTION_RESULTS_KEY = "com.cyvatix.wirewizard.core.calculator.CableLayoutSectionCalculator.LAYOUT_SECTION_RESULTS_KEY";
	
	//Internal members in charge of parsing the file containing all the data required by this computation.
	private CCCCableLayoutParser	mParser;
	
	public CableLayoutSectionCalculator(){
		mEvent = EventController.Event.PARSE_CABLE_LAYOUT;
		mParser = new CCCCableLayoutParser();
	}
	
	@Override
	protected void doInBackgroundImpl(Bundle externalParams) {
		// Retrieve the objects used to base the query off.
		Insulation insul = externalParams.getParcelable(INSULATION_KEY);
		// Insulation comes as a Parcelable and the core as a Serializable; externalParams must be
		// non-null and carry both, or this throws in the background thread.
		CurrentCapacityNoOfCores core = (CurrentCapacityNoOfCores)externalParams.getSerializable(CORE_KEY);
		
		// Asserts the correct file to retrieve.
		String file = getFileToParse(insul, core);
		
		//Parse file
		XmlPullParser  parser = getXMLParser();
		// Asset path is "ccc/" plus the chosen name, e.g. PVC with TWO_SINGLE_CORE gives
		// "ccc/4images.xml"; a null file name yields "ccc/null".
		String fileRep = WireWizzard.APPLICATION.STORAGE_MANAGER.loadFileFromAssets("ccc/"+file); 
		// Missing asset text or a failed parser factory both end as an error event with no result
		// data.
		if(fileRep != null && parser != null) {
			
			try {
			ArrayList<CableType> aux = mParser.parseCableLayoutsections(parser, fileRep);
				// Results are sorted before being handed on, so listeners see the comparator's
				// order, not file order.
				Collections.sort(aux, new Comparators.CableLayoutSectionComparator());
				mActionData.putParcelableArrayList(LAYOUT_SECTION_RESULTS_KEY, aux);
			} catch(Exception e) {
				e.printStackTrace();
				mErrorOccurred = true;
			}
			
		} else {
			mErrorOccurred = true;
		}
	}
	
	/** Method used to assert the appropriate file to search for depending on the insulation and core selected by the user.
	 * 
	 * @param insul Insulation object selected by the user.
	 * @param core CurrentCapacityNoOfCores object selected by the user
	 * @return String file that should be searches for the CableTypes.
	 */
	String getFileToParse(Insulation insul, CurrentCapacityNoOfCores core) {
		
		//First asserts the type of insulation
		Insulation.InsulationTemperatures	ins = Insulation.InsulationTemperatures.getFromValue(insul.getMaxConductorTemperatureValue());
		
		// Stays null if the temperature maps to none of the four cases; getFromValue returning
		// null would throw at the switch.
		String file = null;
		switch(ins) {
		
		case PVC:
			file = getFileFromCoreForPVC(core);
			break;
			
		case RUBBER:
			file = getFileFromCoreForRubber(core);
			break;
			
		case RHF:
			file = getFileFromCoreForRHF(core);
			break;
			
		case CABLE_AND_FLEXIBLE_CORDS:
			file = getFileFromCoreForCableAndFlexibleCords(core);
			break;
		}
		
		return file;
	}
	
	/** Returns the file corresponding to the corresponding temperature insulation of PVC and current capacity supplied by the 
	 * user.
	 * 
	 * @param core CurrentCapacityNoOfCores selected by the user
	 * @return String file name containing all the cables that match the current capacity for the temp insulation.
	 */
	private String getFileFromCoreForPVC(CurrentCapacityNoOfCores core) {
		String file = null;
		
		// A null core throws here; an unlisted core leaves the name null.
		switch(core) {
		case TWO_SINGLE_CORE:
			file = FileNames.FOUR_IMAGES.getFileName();
			break;
			
		case THREE_SINGLE_CORE:
			file = FileNames.SEVEN_IMAGES.getFileName();
			break;
		case TWO_CORE_SHEATED:
			file = FileNames.TEN_IMAGES.getFileName();
			break;
		case THREE_CORE_AND_FOUR_CORE_SHEATED:
			file = FileNames.THERTHEEN_IMAGES.getFileName();
			break;
		}
		
		return file;
	}
	
	/** Returns the file corresponding to the corresponding temperature insulation of Rubber and current capacity supplied by the 
	 * user.
	 * 
	 * @param core CurrentCapacityNoOfCores selected by the user
	 * @return String file name containing all the cables that match the current capacity for the temp insulation.
	 */
	private String getFileFromCoreForRubber(CurrentCapacityNoOfCores core) {
		String file = null;
		
		switch(core) {
		case TWO_SINGLE_CORE:
			file = FileNames.FIVE_IMAGES.getFileName();
			break;
		case THREE_SINGLE_CORE:
			file = FileNames.EIGHT_IMAGES.getFileName();
			break;
		case TWO_CORE_SHEATED:
			file = FileNames.ELEVEN_IMAGES.getFileName();
			break;
		case THREE_CORE_AND_FOUR_CORE_SHEATED:
			file = FileNames.FOURTHEEN_IMAGES.getFileName();
			break;
		}
		
		return file;
	}
	
	/** Returns the file corresponding to the corresponding temperature insulation of RHF and current capacity supplied by the 
	 * user.
	 * 
	 * @param core CurrentCapacityNoOfCores selected by the user
	 * @return String file name containing all the cables that match the current capacity for the temp insulation.
	 */
	private String getFileFromCoreForRHF(CurrentCapacityNoOfCores core) {
		String file = null;
		
		switch(core) {
		case TWO_SINGLE_CORE:
			file = FileNames.SIX_IMAGES.getFileName();
			break;
		case THREE_SINGLE_CORE:
			file = FileNames.NINE_IMAGES.getFileName();
			break;
		case TWO_CORE_SHEATED:
			file = FileNames.TWELVE_IMAGES.getFileName();
			break;
		case THREE_CORE_AND_FOUR_CORE_SHEATED:
			file = FileNames.FIFTEEN_IMAGES.getFileName();
			break;
		}
		
		return file;
	}
	
	/** Returns the file corresponding to the corresponding temperature insulation of Cable and Flexible cords and current capacity supplied by the 
	 * user.
	 * 
	 * @param core CurrentCapacityNoOfCores selected by the user
	 * @return String file name containing all the cables that match the current capacity for the temp insulation.
	 */
	private String getFileFromCoreForCableAndFlexibleCords(CurrentCapacityNoOfCores core) {
		String file = null;
		
		// Two-core cases share the A table and three-core cases share the B table, so sheathing
		// does not change the file here.
		switch(core) {
		case TWO_SINGLE_CORE:
			file = FileNames.SEVENTEEN_A_IMAGES.getFileName();
			break;
		case THREE_SINGLE_CORE:
			file = FileNames.SEVENTEEN_B_IMAGES.getFileName();
			break;
		case TWO_CORE_SHEATED:
			file = FileNames.SEVENTEEN_A_IMAGES.getFileName();
			break;
		case THREE_CORE_AND_FOUR_CORE_SHEATED:
			file = FileNames.SEVENTEEN_B_IMAGES.getFileName();
			break;
		}
		
		return file;
	}
	
	/**
	 * Each constant maps to one asset under "ccc/"; renaming an asset means changing its string
	 * here.
	 */
	protected enum FileNames {
		FOUR_IMAGES("4images.xml"),
		TEN_IMAGES("10images.xml"),
		SEVEN_IMAGES("7images.xml"),
		THERTHEEN_IMAGES("13images.xml"),
		
		FIVE_IMAGES("5images.xml"),
		ELEVEN_IMAGES("11images.xml"),
		EIGHT_IMAGES("8images.xml"),
		FOURTHEEN_IMAGES("14images.xml"),
		
		
		SIX_IMAGES("6images.xml"),
		TWELVE_IMAGES("12images.xml"),
		NINE_IMAGES("9images.xml"),
		FIFTEEN_IMAGES("15images.xml"),
		
		SEVENTEEN_A_IMAGES("17Aimages.xml"),
		SEVENTEEN_B_IMAGES("17Bimages.xml"),
		;
		
		private String		mFileName;
		
		private FileNames(String fName) {
			this.mFileName = fName;
		}
		
		
		public String getFileName() { return this.mFileName;}
	}
}
