/*
 * Stand-in for the Places API's AutocompleteFilter (see Places here): the type filter and country
 * code of a query.
 */
package com.google.android.gms.location.places;

public class AutocompleteFilter {

    private final int typeFilter;
    private final String country;

    private AutocompleteFilter(int typeFilter, String country) {
        this.typeFilter = typeFilter;
        this.country = country;
    }

    int getTypeFilter() {
        return typeFilter;
    }

    String getCountry() {
        return country;
    }

    public static class Builder {
        private int typeFilter;
        private String country;

        public Builder setTypeFilter(int typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(typeFilter, country);
        }
    }
}
