/*
 * Carries one quote record as six strings: the quote's id, category id, text, liked value, utp and
 * author id. The constructor sets all of them. Only liked has a setter, so it is the one value
 * expected to change after creation.
 */
package com.solbenor.lessonsinlife.Model;

public class ModelQuotes {

    public String id, categoryID, quote, liked, utp, authorId;

    public void setLiked(String liked) {
        this.liked = liked;
    }




    /**
     * All arguments are strings, so callers must pass them in exactly this order.
     */
    public ModelQuotes(String id, String categoryID, String quote, String liked, String utp, String authorId) {
        this.id = id;
        this.categoryID = categoryID;
        this.quote = quote;
        this.liked = liked;
        this.utp = utp;
        this.authorId = authorId;

    }

    public String getId() {
        return id;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public String getQuote() {
        return quote;
    }

    public String getLiked() {
        return liked;
    }

    public String getUtp() {
        return utp;
    }

    public String getAuthorId() {
        return authorId;
    }


}
