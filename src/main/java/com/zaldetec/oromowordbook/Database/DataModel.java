/*
 * DbManager.readDataModel fills these fields from the columns category, category_two,
 * img_location, have_image, sentence and meaning; a field whose column the query lacks stays null,
 * so a category row carries no sentence and an entry row no title.
 */
package com.zaldetec.oromowordbook.Database;

/**
 * One row of the word book: a category (category key, categoryTwo title, imgLocation picture
 * name, haveImage "yes" or "no"), or an entry with its English sentence and Oromo meaning.
 */
public class DataModel {

    private String category;
    private String categoryTwo;
    /**
     * Read by CategoryWBDetailsActivity as the name of a drawable resource.
     */
    private String imgLocation;
    private String haveImage;
    /**
     * Shown first in a category cell, above meaning.
     */
    private String sentence;
    private String meaning;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryTwo() {
        return categoryTwo;
    }

    public void setCategoryTwo(String categoryTwo) {
        this.categoryTwo = categoryTwo;
    }

    public String getImgLocation() {
        return imgLocation;
    }

    public void setImgLocation(String imgLocation) {
        this.imgLocation = imgLocation;
    }

    public String getHaveImage() {
        return haveImage;
    }

    public void setHaveImage(String haveImage) {
        this.haveImage = haveImage;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }
}
