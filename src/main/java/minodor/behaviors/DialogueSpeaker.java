/*
 * Declares opening, closing, continuing, choosing by text, and a String[][] dialogue initializer.
 */
package minodor.behaviors;

public interface DialogueSpeaker {
	
	public void openDialogue();
	
	public String[][] initDialogue();
	
	public void closeDialogue();
	
	public void chooseDialogue(String text);

	public void continueDialogue();
}
