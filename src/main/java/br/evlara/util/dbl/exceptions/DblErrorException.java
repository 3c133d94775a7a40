/*
 * Checked exception for errors, offering the standard constructors that take a message, a cause,
 * both, or nothing.
 */
package br.evlara.util.dbl.exceptions;

/**
 * 
 * Classe de Erros 
 * 
 */
public class DblErrorException extends Exception {

	public DblErrorException() {
		super();
	}
	
	public DblErrorException(String message) {
		super(message);
	}
	
	public DblErrorException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public DblErrorException(Throwable cause) {
		super(cause);
	}

}
