/*
 * A top-level wrapper that pairs a RequestAccountDetails element with a RequestBody element for
 * Jackson's XML mapper, with each child bound by the same localName on both its field and its
 * setter. Both children start null and are filled through the setters. equals and hashCode compare
 * and hash the two children in order, handing off to the children's own implementations.
 */
package com.ng.integrations.equifax.api.V2.request;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

public class Root {
    // fields in equifax request XML
    @JacksonXmlProperty(localName = "RequestAccountDetails")
    private RequestAccountDetails requestAccountDetails;
    @JacksonXmlProperty(localName = "RequestBody")
    private RequestBody requestBody;
    
 // constructor
 			public Root() {

 			}

 			public RequestAccountDetails getRequestAccountDetails() {
 				return this.requestAccountDetails;
 			}

 			public RequestBody getRequestBody() {
 				return this.requestBody;
 			}

 			@JacksonXmlProperty(localName = "RequestAccountDetails")
 			public void setRequestAccountDetails(final RequestAccountDetails requestAccountDetails) {
 				this.requestAccountDetails = requestAccountDetails;
 			}

 			@JacksonXmlProperty(localName = "RequestBody")
 			public void setRequestBody(final RequestBody requestBody) {
 				this.requestBody = requestBody;
 			}

 			/**
 			 * Two Roots are equal when both children match null-safely; RequestBody's
 			 * field-by-field equals decides the second child, and other.canEqual(this) keeps the
 			 * check symmetric if a subclass narrows canEqual.
 			 */
 			@Override
 			public boolean equals(final Object o) {
 				if (o == this) return true;
 				if (!(o instanceof Root)) return false;
 				final Root other = (Root) o;
 				if (!other.canEqual(this)) return false;
 				final Object this$requestAccountDetails = this.getRequestAccountDetails();
 				final Object other$requestAccountDetails = other.getRequestAccountDetails();
 				if (this$requestAccountDetails == null ? other$requestAccountDetails != null : !this$requestAccountDetails.equals(other$requestAccountDetails)) return false;
 				final Object this$requestBody = this.getRequestBody();
 				final Object other$requestBody = other.getRequestBody();
 				if (this$requestBody == null ? other$requestBody != null : !this$requestBody.equals(other$requestBody)) return false;
 				return true;
 			}

 			protected boolean canEqual(final Object other) {
 				return other instanceof Root;
 			}

 			/**
 			 * Uses the same 59/43 scheme as RequestBody. With both children null: 1*59+43=102,
 			 * then 102*59+43=6061.
 			 */
 			@Override
 			public int hashCode() {
 				final int PRIME = 59;
 				int result = 1;
 				final Object $requestAccountDetails = this.getRequestAccountDetails();
 				result = result * PRIME + ($requestAccountDetails == null ? 43 : $requestAccountDetails.hashCode());
 				final Object $requestBody = this.getRequestBody();
 				result = result * PRIME + ($requestBody == null ? 43 : $requestBody.hashCode());
 				return result;
 			}

 			/**
 			 * Nests each child's toString output, so printing a Root prints every RequestBody
 			 * field in full.
 			 */
 			@Override
 			public String toString() {
 				return "Root(requestAccountDetails=" + this.getRequestAccountDetails() + ", requestBody=" + this.getRequestBody() + ")";
 			}
}
