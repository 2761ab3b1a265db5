/*
 * Data holder for one line of a conversation, filled from tbl_conversation by JapaneseDbHelper and
 * read by the conversation list and the audio playback.
 */
package unnamed;

public class Conversation {
	private int id;
	/**
	 * Copied from the query's category argument rather than from a column.
	 */
	private int categoryId;
	private String ja;
	private String en;
	private String vi;
	/**
	 * Speaker label; ConversationAdapter places the value "Male 1" on the left and any other value
	 * on the right.
	 */
	private String person;
	/**
	 * Base file name; AudioFragment builds paths from audio and audioF, adding _2.wav or _3.wav in
	 * its three-argument play methods.
	 */
	private String audio;
	private String jaF;
	private String romaji;
	private String romajiF;
	private String audioF;
	/**
	 * Loaded from the table's number column.
	 */
	private int numStar;
	/**
	 * Not set by JapaneseDbHelper; ConversationAdapter shows it in the recording text views.
	 */
	private String textRecord;

	public String getAudio() {
		return audio;
	}

	public String getAudioF() {
		return audioF;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public String getEn() {
		return en;
	}

	public int getId() {
		return id;
	}

	public String getJa() {
		return ja;
	}

	public String getJaF() {
		return jaF;
	}

	public int getNumStar() {
		return numStar;
	}

	public String getPerson() {
		return person;
	}

	public String getRomaji() {
		return romaji;
	}

	public String getRomajiF() {
		return romajiF;
	}

	public String getVi() {
		return vi;
	}

	public String getTextRecord() {
		return textRecord;
	}

	public void setPerson(String person) {
		this.person = person;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public void setTextRecord(String textRecord) {
		this.textRecord = textRecord;
	}

	public void setJa(String ja) {
		this.ja = ja;
	}

	public void setJaF(String jaF) {
		this.jaF = jaF;
	}

	public void setEn(String en) {
		this.en = en;
	}

	public void setRomaji(String romaji) {
		this.romaji = romaji;
	}

	public void setRomajiF(String romajiF) {
		this.romajiF = romajiF;
	}

	public void setVi(String vi) {
		this.vi = vi;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public void setAudioF(String audioF) {
		this.audioF = audioF;
	}

	public void setNumStar(int numStar) {
		this.numStar = numStar;
	}
}
