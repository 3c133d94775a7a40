/*
 * Checked exception for reflection errors, with the standard constructors taking a message, a
 * cause, both, or none at all.
 */
package br.evlara.util.dbl.exceptions;

/**
 * 
 * Classe de Erros de reflexao
 * 
 */
public class DblReflectException extends Exception {

	public DblReflectException() {
		super();
	}
	
	public DblReflectException(String message) {
		super(message);
	}
	
	public DblReflectException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public DblReflectException(Throwable cause) {
		super(cause);
	}
}
