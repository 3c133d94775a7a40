/*
 * Checked exception for SQL constraint errors, offering the standard constructors that accept a
 * message, a cause, both of them, or neither.
 */
package br.evlara.util.dbl.exceptions;

/**
 * 
 * Classe de Erros referente as constraints do SQL
 * 
 */
public class DblSQLConstraintException extends Exception {

	public DblSQLConstraintException() {
		super();
	}
	
	public DblSQLConstraintException(String message) {
		super(message);
	}
	
	public DblSQLConstraintException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public DblSQLConstraintException(Throwable cause) {
		super(cause);
	}
}
