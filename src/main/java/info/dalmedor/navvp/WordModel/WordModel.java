/*
 * Mutable holder pairing a word with its meaning. Both fields stay null until their setters run,
 * and the DataBase list methods return these.
 */
package info.dalmedor.navvp.WordModel;

/**
 * One entry of the recent and favourite lists: a word and its meaning.
 */
public class WordModel {
    private String word;
    private String meaning;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }
}
