/*
 * Stores string key-value pairs either in Android SharedPreferences or in a local file, chosen by
 * the format string given to the constructor. "sp" uses preferences. "xml" and "txt" load an
 * in-memory map once from the file at pfName. Any other value keeps an in-memory map with no file.
 * In file mode each write puts into the map and then rewrites the whole file from it. The static
 * save methods take the map as an argument, while the read methods fill the mData field directly,
 * so mData must exist before they run.
 */
package com.alveren.common.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Xml;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class FtLocalDataSaveTool {
    /**
     * Set once in the constructor; every public method uses it to choose between preferences and
     * mData.
     */
    private boolean isUseSharedPreferences = false;
    private String dataFormart = "xml";
    private String pfName = "LocalData";
    private SharedPreferences preferences;
    /**
     * Only created in file mode; in "sp" mode it stays null.
     */
    private Map<String, String> mData;
    
    public FtLocalDataSaveTool(Context mContext, String pfName, String dataFormart)
    {
        if (dataFormart.equals("sp"))
        {
            isUseSharedPreferences = true;
            // A null name falls back to "LocalData" only in preferences mode.
            if (pfName != null)
            {
                this.pfName = pfName;
            }
            preferences = mContext.getSharedPreferences(this.pfName, Context.MODE_PRIVATE);
        }
        else
        {
            isUseSharedPreferences = false;
        }
        
        this.dataFormart = dataFormart;

        if (false == isUseSharedPreferences)
        {
            // In file mode the name is used as the file path as given, with no default.
            this.pfName = pfName;
            // Created before loading because readXmlFile and readTxtFile put entries into this
            // field rather than into a map of their own.
            mData = new HashMap<String, String>();

            // Any load failure, such as a missing txt file, is swallowed, and mData keeps whatever
            // entries were added before the failure.
            try
            {
                if (this.dataFormart.equals("xml"))
                {
                    mData = readXmlFile(this.pfName);
                }
                else if (this.dataFormart.equals("txt"))
                {
                    mData = readTxtFile(this.pfName);
                }
                else
                {
                    mData = new HashMap<String, String>();
                }
            }
            catch (Exception e)
            {
            }
        }
    }
    
    public void cleanAll()
    {
        if (isUseSharedPreferences)
        {
            // commit writes synchronously, so the cleared preferences are on disk when this
            // returns.
            preferences.edit().clear().commit();
        }
        else
        {
            // Only the in-memory map is cleared; the file keeps its contents until the next write
            // rewrites it.
            mData.clear();
        }
    }

    public String read(String key)
    {
        if (isUseSharedPreferences)
        {
            // A missing key reads as an empty string in both modes, so an absent key and a stored
            // "" look the same.
            return preferences.getString(key, "");
        }
        else
        {
            String val = mData.get(key);
            return val != null ? val : "";
        }
    }

    public void write(String key, String value)
    {
        if (isUseSharedPreferences)
        {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            editor.commit();
        }
        else
        {
            // The map is updated before saving, so if the save throws, the value still reads back
            // from memory but is not on disk.
            mData.put(key, value);
            try
            {
                if (dataFormart.equals("xml"))
                {
                    saveXmlFile(pfName, mData);
                }
                else if (dataFormart.equals("txt"))
                {
                    saveTxtFile(pfName, mData);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
    /*****************用于输出xml*****************/
    public static void saveXmlFile(String path, Map<String, String> data) throws Exception
    {
    	// Each entry becomes an element named A_ plus the key, with the value in a value
    	// attribute: key 1 with value on gives <A_1 value="on" />. The text calls only add
    	// newlines and indentation. The file is overwritten, not appended to.
    	File file = new File(path);

        if (false == file.exists())
        {
        	file.createNewFile();
        }
        FileOutputStream outputStream = new FileOutputStream(file);
        XmlSerializer xmlSerializer = Xml.newSerializer();
        xmlSerializer.setOutput(outputStream, "UTF-8");
        xmlSerializer.startDocument("UTF-8", true);
        
        String nameSpace = null;
        xmlSerializer.text("\n  ");
        Iterator<String> iter = data.keySet().iterator();
        
        while (iter.hasNext())
        {
            String key = iter.next();
            String val = data.get(key);
            xmlSerializer.text("\n    ");
            xmlSerializer.startTag(nameSpace, "A_" + key);
            xmlSerializer.attribute(nameSpace, "value", val);
            xmlSerializer.endTag(nameSpace, "A_" + key);
        }
        
        xmlSerializer.text("\n");
        xmlSerializer.endDocument();
        outputStream.flush();
        outputStream.close();
    } 
    /*****************读取xml*****************/
    @SuppressWarnings("deprecation")
	protected Map<String, String> readXmlFile(String path) throws Exception
    {
        // A missing file is created empty first, so opening the stream does not fail.
        File file = new File(path);

        if (false == file.exists())
        {
            file.createNewFile();            
        }

        InputStream inputStream = new FileInputStream(file);
        XmlPullParser xmlParser = Xml.newPullParser();
        
        xmlParser.setInput(inputStream, "UTF-8");
        int evtType = xmlParser.getEventType();
        String tag = null;
        String val = null;
        
        while (evtType != XmlPullParser.END_DOCUMENT)
        {
            switch (evtType)
            {
                case XmlPullParser.START_DOCUMENT:
                    break;

                case XmlPullParser.START_TAG:
                    // Remembers the element name and its first attribute, which saveXmlFile writes
                    // as value.
                    tag = xmlParser.getName();
                    val = xmlParser.getAttributeValue(0);
                    break;

                case XmlPullParser.END_TAG:
                    // The pair remembered at the start tag is stored when its end tag arrives, so
                    // <A_token value="x"/> yields token mapped to x.
                    if (tag != null && val != null)
                    {
                    	/*主要是这里的substring(2)，因为在写xml的时候标签前加了A_后，xml识别就不会有问题*/
                        mData.put(tag.substring(2), val);
                    }
                    break;
            }
            evtType = xmlParser.next();
        }

        return mData;
    }
    /*****************用于输出txt*****************/
    public static void saveTxtFile(String path, Map<String, String> data) throws Exception
    {
    	// FileWriter truncates the file, and each entry is written as key=value on its own line.
    	FileWriter fileWriter = new FileWriter(path);
        BufferedWriter bufferdWriter = new BufferedWriter(fileWriter);

        Iterator<String> iter = data.keySet().iterator();
        while (iter.hasNext())
        {
            String key = iter.next();
            bufferdWriter.write(key + "=" + data.get(key) + "\n");
        }
        
        bufferdWriter.close();
        fileWriter.close();
    }  
    /**********读取txt**********/
    protected Map<String, String> readTxtFile(String path) throws Exception
    {
        // A missing file makes FileReader throw, so the map is left empty at construction.
        FileReader fileReader = new FileReader(path);
        BufferedReader bufferdReader = new BufferedReader(fileReader);

        String line;
        int iter = 0;

        while (null != (line = bufferdReader.readLine()))
        {
            // The line is split at the first equals sign, so values may contain = but keys cannot.
            // A line without one gets the running counter as its key and the whole line as its
            // value, because at+1 is then 0: the first such line, abc, becomes key 0 with value
            // abc.
            int at = line.indexOf('=');
            mData.put(at < 0 ? "" + iter++ : line.substring(0, at), line.substring(at + 1));
        }

        bufferdReader.close();
        fileReader.close();

        return mData;
    }  

    public Map<String, String> readAll()
    {
        // Returns the live map itself, so changes the caller makes show up in later reads and
        // saves.
        return mData;
    }
}
