/*
 * Stand-in for the Places API's AutocompleteFilter (see Places here): the country code of a query.
 * The stand-in's place list has no place types, so the type filter is accepted and not used.
 */
package com.google.android.gms.location.places;

public class AutocompleteFilter {

    private final String country;

    private AutocompleteFilter(String country) {
        this.country = country;
    }

    String getCountry() {
        return country;
    }

    public static class Builder {
        private String country;

        public Builder setTypeFilter(int typeFilter) {
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(country);
        }
    }
}
