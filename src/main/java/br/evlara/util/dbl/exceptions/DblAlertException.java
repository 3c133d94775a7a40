/*
 * Checked exception type with the usual constructors for a message, a cause, both, or neither.
 */
package br.evlara.util.dbl.exceptions;

public class DblAlertException extends Exception {

	public DblAlertException() {
		super();
	}
	
	public DblAlertException(String message) {
		super(message);
	}
	
	public DblAlertException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public DblAlertException(Throwable cause) {
		super(cause);
	}
}
