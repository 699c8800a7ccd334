/*
 * Holds a response made of a status string and a list of sound entries. Each entry has an id, a
 * category id, a file name and path, and created/updated times stored as text. It has only getters
 * and setters, with no validation or defaults.
 */
package com.example.ramringtone.Model;

import java.util.List;

public class CategorySoundModel {
    /**
     * Stays null until set, so callers iterating getData() must check for null.
     */
    private List<Datum> data;

    private String status;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A non-static inner class, so each Datum instance belongs to an enclosing CategorySoundModel.
     */
    public class Datum {
        /**
         * Boxed Integer fields can be null, and unboxing a null value throws.
         */
        private Integer id;

        private Integer categoryId;

        private String fileName;

        private String filePath;

        private String createdAt;

        private String updatedAt;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

    }
}
