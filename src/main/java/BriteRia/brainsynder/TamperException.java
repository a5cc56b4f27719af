/*
 * Checked exception whose message always starts with "[AHP] Critical: ".
 */
package BriteRia.brainsynder;

public class TamperException extends Exception {

	public TamperException(String message) {
		super("[AHP] Critical: " + message);
	}

}
