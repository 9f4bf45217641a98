/*
 * Loads canned responses from the classpath. The text method returns a named JSON file as one
 * string, and the PDF method returns a named PDF as raw bytes. Both methods append the extension
 * to the given name and resolve it through this class's class loader.
 */
package com.ng.integrations.equifax.api.mock;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class EquifaxMock {

    public String getMockTextResponse(String fileName) throws IOException {

        String mock = null;

        try (InputStream in = getClass().getClassLoader().getResourceAsStream(fileName + ".json");){
            StringBuilder sb = new StringBuilder();

            // InputStreamReader without a charset decodes with the platform default encoding.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in), 65728)){
                String line = null;

                // readLine strips line terminators and none are re-added, so the lines of the file
                // come back joined into one string.
                while((line = reader.readLine()) != null){
                    sb.append(line );
                }
            }
            mock = sb.toString();
        }

        return mock;
    }


    public byte[] getMockPDF(String api_name) throws IOException{
        // If no resource matches, the stream is null and the first read throws a
        // NullPointerException.
        try (InputStream input = getClass().getClassLoader().getResourceAsStream(api_name + ".pdf")){

            try (ByteArrayOutputStream os = new ByteArrayOutputStream();){
                byte[] buffer = new byte[65535];
                // Only the len bytes actually read are written, so a short final read adds no
                // leftover buffer data.
                for(int len = input.read(buffer); len != -1; len = input.read(buffer)) {
                    os.write(buffer, 0, len);
                }
                return os.toByteArray();
            }
        }
    }

}
