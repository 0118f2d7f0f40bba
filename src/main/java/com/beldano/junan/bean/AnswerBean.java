/*
 * Holds one answer as a pair of strings, an id and the answer given, with plain getters and
 * setters.
 */
package com.beldano.junan.bean;

public class AnswerBean {

        private String id;
        private String yourAnswer;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getYourAnswer() {
            return yourAnswer;
        }

        public void setYourAnswer(String yourAnswer) {
            this.yourAnswer = yourAnswer;
        }

}
