/*
 * Keeps the map layer setup in two XML files under the user's home directory: a catalogue of
 * available layers keyed by name, and an ordered list of selected layers, each with a
 * transparency. getAvailableLayers parses the catalogue into a name-to-LayerConfig map, first
 * creating the layers directory and writing the built-in catalogue if either is missing. Adding or
 * removing a layer reads that map, changes it and rewrites the whole file through
 * writeAvailableLayersToFile. getSelectedLayers joins the selection file with the map and drops
 * any name the catalogue lacks, and resetToDefault overwrites both files with the built-in
 * strings.
 */
package no.callalia.syvelor.client.v2.layers;

import java.awt.Color;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import no.callalia.syvelor.client.v2.network.ServerConnection;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;

public class SyvelorLayerHandler {
	
	/**
	 * The one shared handler, created on the first call to getInstance.
	 */
	private static SyvelorLayerHandler theInstance = null;
	
	/**
	 * Tile URL templates with {z}, {y} and {x} placeholders; each '&' is escaped as &amp; before
	 * the URL is embedded in the default XML so the document still parses.
	 */
	private final String rootDirKartverketGray = "http://opencache.statkart.no/gatekeeper/gk/gk.open_wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=topo4graatone&STYLE=default&FORMAT=image/png&TILEMATRIXSET=EPSG:3857&TILEMATRIX=EPSG:3857:{z}&TILEROW={y}&TILECOL={x}";
	private final String rootDirKartverket = "http://opencache.statkart.no/gatekeeper/gk/gk.open_wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=topo4&STYLE=default&FORMAT=image/png&TILEMATRIXSET=EPSG:3857&TILEMATRIX=EPSG:3857:{z}&TILEROW={y}&TILECOL={x}";
	
	/**
	 * Built-in catalogue, written when availablelayers.xml is missing and by resetToDefault. Every
	 * entry here is a wmts layer. A TransparentColors block lists RGB triples that
	 * getAvailableLayers turns into Color objects, and an empty or self-closing block gives an
	 * empty list.
	 */
	private final String defaultAvailableLayersAsXML = "<?xml version='1.0' encoding='ISO-8859-1'?>"+
	"<AvailableLayers>"+
	
	"<Layer>" +
	"<Name>WMTS Norwegian Mapping Authority Gray</Name>" +
	"<Type>wmts</Type>" +
	"<RootDir>"+rootDirKartverketGray.replaceAll("&", "&amp;")+"</RootDir>" +
	"<TransparentColors>" +
	"</TransparentColors>" +
	"</Layer>" +
	
	
	"<Layer>" +
	"<Name>WMTS Syvelor C-Map</Name>" +
	"<Type>wmts</Type>" +
	"<RootDir>http://" +ServerConnection.MAP_SERVER_URL+"/MapService/wmts.axd/Day/tile/default/CMap/Default.256.3857/{z}/{y}/{x}.png</RootDir>" +
	"<TransparentColors>" +
	"</TransparentColors>" +
	"</Layer>" +
	
	"<Layer>" +
	"<Name>WMTS Norwegian Mapping Authority</Name>" +
	"<Type>wmts</Type>" +
	"<RootDir>"+rootDirKartverket.replaceAll("&", "&amp;")+"</RootDir>" +
	"<TransparentColors>" +
	"</TransparentColors>" +
	"</Layer>" +

	
	  "<Layer>" +
	  "<Name>WMTS Syvelor C-Map Transparent Land</Name>" +
	  "<Type>wmts</Type>" +
	  "<RootDir>http://" +ServerConnection.MAP_SERVER_URL+"/MapService/wmts.axd/Day/tile/default/CMap/Default.256.3857/{z}/{y}/{x}.png</RootDir>" +
	  "<TransparentColors>" +
	  "<Color><Red>255</Red><Green>250</Green><Blue>190</Blue></Color>" +
	  "<Color><Red>147</Red><Green>116</Green><Blue>39</Blue></Color>" +
	  "<Color><Red>182</Red><Green>157</Green><Blue>64</Blue></Color>" +
	  "<Color><Red>171</Red><Green>192</Green><Blue>177</Blue></Color>" +
	  "<Color><Red>231</Red><Green>226</Green><Blue>194</Blue></Color>" +
	  "<Color><Red>221</Red><Green>219</Green><Blue>180</Blue></Color>" +
	  "</TransparentColors>" +
	  "</Layer>" +
	  
	  
	  "<Layer>" +
	  "<Name>WMTS Here Hybrid</Name>" +
	  "<Type>wmts</Type>" +
	  "<RootDir>https://1.aerial.maps.api.here.com/maptile/2.1/maptile/newest/hybrid.day/{z}/{x}/{y}/256/png8?app_id=YOUR_APP_ID&amp;app_code=YOUR_APP_CODE</RootDir>" +
	  "<TransparentColors>" +
	  "</TransparentColors>" +
	  "</Layer>" +
	  	  
	  
	"<Layer>" +
	"<Name>WMTS Here Normal Day</Name>" +
	"<Type>wmts</Type>" +
	"<RootDir>https://1.base.maps.api.here.com/maptile/2.1/maptile/newest/normal.day/{z}/{x}/{y}/256/png8?app_id=YOUR_APP_ID&amp;app_code=YOUR_APP_CODE</RootDir>" +
	"<TransparentColors>" +
	"</TransparentColors>" +
	"</Layer>" +
	  
	  
	  "<Layer>" +
	  "<Name>WMTS Here Normal Day Hi-Res</Name>" +
	  "<Type>wmts</Type>" +
	  "<RootDir>https://1.base.maps.api.here.com/maptile/2.1/maptile/newest/normal.day/{z}/{x}/{y}/256/png8?app_id=YOUR_APP_ID&amp;app_code=YOUR_APP_CODE&amp;ppi=320</RootDir>" +
	  "<TransparentColors>" +
	  "</TransparentColors>" +
	  "</Layer>" +
	  
	  
	  
	  "<Layer>" +
	  "<Name>WMTS Here Normal Night</Name>" +
	  "<Type>wmts</Type>" +
	  "<RootDir>https://1.base.maps.api.here.com/maptile/2.1/maptile/newest/normal.night/{z}/{x}/{y}/256/png8?app_id=YOUR_APP_ID&amp;app_code=YOUR_APP_CODE</RootDir>" +
	  "<TransparentColors>" +
	  "</TransparentColors>" +
	  "</Layer>" +
	  
	  
	  "<Layer>" +
	  "<Name>WMTS Here Normal Night Hi-Res</Name>" +
	  "<Type>wmts</Type>" +
	  "<RootDir>https://1.base.maps.api.here.com/maptile/2.1/maptile/newest/normal.night/{z}/{x}/{y}/256/png8?app_id=YOUR_APP_ID&amp;app_code=YOUR_APP_CODE&amp;ppi=320</RootDir>" +
	  "<TransparentColors>" +
	  "</TransparentColors>" +
	  "</Layer>" +
	  
	  
	  "<Layer>" +
	  "<Name>WMTS Syvelor C-Map Dark</Name>" +
	  "<Type>wmts</Type>" +
	  "<RootDir>http://" +ServerConnection.MAP_SERVER_URL+"/MapService/wmts.axd/Night/tile/default/CMap/Default.256.3857/{z}/{y}/{x}.png</RootDir>" +
	  "<TransparentColors/>" +
	  "</Layer>" +
	  	  
	  
	  "<Layer>" +
	  "<Name>WMTS Syvelor C-Map Dark Transparent Land</Name>" +
	  "<Type>wmts</Type>" +
	  "<RootDir>http://" +ServerConnection.MAP_SERVER_URL+"/MapService/wmts.axd/Night/tile/default/CMap/Default.256.3857/{z}/{y}/{x}.png</RootDir>" +
	  "<TransparentColors>" +
	  "<Color><Red>255</Red><Green>250</Green><Blue>190</Blue></Color>" +
	  "<Color><Red>60</Red><Green>49</Green><Blue>32</Blue></Color>" +
	  "<Color><Red>24</Red><Green>21</Green><Blue>7</Blue></Color>" +
	  "<Color><Red>28</Red><Green>32</Green><Blue>26</Blue></Color>" +
	  "<Color><Red>67</Red><Green>47</Green><Blue>14</Blue></Color>" +
	  "</TransparentColors>" +
	  "</Layer>" +
	  	  
	"</AvailableLayers>";
	
	
	/**
	 * Built-in selection used by resetToDefault: two layers in this order, each at transparency
	 * 1.0. Both names must match catalogue names exactly, or getSelectedLayers drops them.
	 */
	private final String defaultSelectedLayersAsXML = 	
		"<?xml version='1.0' encoding='ISO-8859-1'?>"+
		"<SelectedLayers>"+
			
		"<Layer>" +
	  "<Name>WMTS Here Normal Day</Name>" +
	  "<Transparency>1.0</Transparency>" +
	  "</Layer>" +
	  
	  
	"<Layer>" +
	"<Name>WMTS Syvelor C-Map Transparent Land</Name>" +
	"<Transparency>1.0</Transparency>" +
	"</Layer>" +
		
		"</SelectedLayers>";	
	
	
	/**
	 * Returns the shared handler, creating it on the first call.
	 */
	public static SyvelorLayerHandler getInstance(){
		if(theInstance == null){
			theInstance = new SyvelorLayerHandler();
		}
		return theInstance;
	}

	/**
	 * The file is fully replaced, so the given list becomes the complete selection. Names are
	 * escaped, so a name containing < or & reads back unchanged.
	 */
	public void setSelectedLayers(Vector<SelectedLayerConfig> listOfLayers) throws Exception {
		// Create the file (overwrite if already exists)
		File file = new File(System.getProperty("user.home")+"/syvelor/layers/selectedlayers.xml");
		
		// The XML is built fully in memory first, so the file is opened only once the whole text
		// exists.
		StringBuilder builder = new StringBuilder();

		builder.append("<?xml version='1.0' encoding='ISO-8859-1'?>");
		builder.append("<SelectedLayers>");

		// Add all layers that are selected

		for(SelectedLayerConfig config : listOfLayers){
			builder.append("<Layer>");
			builder.append("<Name>");
			builder.append(escapeXml(config.getName()));
			builder.append("</Name>");
			builder.append("<Transparency>");
			// Written as its string form, which getSelectedLayers reads back with
			// Float.parseFloat, so it has to print as a plain number such as 1.0.
			builder.append(config.getTransparency());
			builder.append("</Transparency>");
			builder.append("</Layer>");			
		}

		builder.append("</SelectedLayers>");
		
		// The layers directory must already exist; in this class only getAvailableLayers creates
		// it. ISO-8859-1 matches the encoding named in the declaration, and false truncates the
		// file instead of appending.
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file,false), "ISO-8859-1"));
		writer.write(builder.toString());
		writer.close();

	}

	/**
	 * Returns the selected layers in the order they appear in selectedlayers.xml, each paired with
	 * its LayerConfig from the catalogue. A selected name with no catalogue entry is skipped, so a
	 * removed layer drops out of the result without the selection file being rewritten. Example:
	 * if the file lists A then B and only B is available, the result holds just B.
	 */
	public Vector<SelectedLayerConfig> getSelectedLayers() throws Exception{

		// Initialize the return value

		Vector<SelectedLayerConfig> listOfLayers = new Vector<SelectedLayerConfig>();

		// Get all layers in AvailableLayers

		HashMap<String, LayerConfig> mapOfLayers = getAvailableLayers();

		// Make sure we have a file to read from

		if (!new File(System.getProperty("user.home")+"/syvelor/layers/selectedlayers.xml").exists()){ // No file containing selected layers

			// Reached only after getAvailableLayers has run and created the layers directory, so
			// the default file can be written here.
			createDefaultSelectedLayers();

		}


		// Non-validating parser, so no DTD check is made on the file.
		SAXBuilder builder = new SAXBuilder(false);
		// Do not resolve external entities
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

		Document doc = builder.build(new File(System.getProperty("user.home")+"/syvelor/layers/selectedlayers.xml"));
		Element root = doc.getRootElement();
		List layers = root.getChildren("Layer");

		for (int i = 0; i < layers.size(); i++) {

			Element aLayer = (Element)layers.get(i);

			String layerName = aLayer.getChildText("Name");
			// A missing or non-numeric Transparency throws here and aborts the whole read, not
			// just this layer.
			float transparency = Float.parseFloat(aLayer.getChildText("Transparency"));

			if (mapOfLayers.containsKey(layerName) == true){ // The AvailableLayers file contains the selected layer

				LayerConfig layer = mapOfLayers.get(layerName);

				// The last argument copies the catalogue layer's flag, which getAvailableLayers
				// sets to true for wms and wmts layers and false for shape layers.
				SelectedLayerConfig slc = new SelectedLayerConfig(transparency, layerName, layer, layer.isTransparency());

				listOfLayers.add(slc);

			}

		}


		return listOfLayers;

	}


	/**
	 * Errors while reading or writing are only printed, so the caller cannot tell whether the
	 * removal happened. Removing a name that is not present still rewrites the file.
	 */
	public void removeAvailableLayer(LayerConfig config){
		try{

			HashMap<String, LayerConfig> mapOfLayers = getAvailableLayers();

			if (mapOfLayers.containsKey(config.getName())){ 
				mapOfLayers.remove(config.getName());
			}

			this.writeAvailableLayersToFile(mapOfLayers);

		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}


	/**
	 * This method only registrates a layer as available. It does not select it to be shown on the map.
	 * @param config
	 */
	public void addAvailableLayer(LayerConfig config){
		try{

			HashMap<String, LayerConfig> mapOfLayers = getAvailableLayers();

			// put replaces any layer with the same name, so the name acts as the key and adding
			// the same name twice leaves one entry.
			mapOfLayers.put(config.getName(), config);

			this.writeAvailableLayersToFile(mapOfLayers);

		}
		catch(Exception ex){
			// Unlike removeAvailableLayer, failures here reach the caller, wrapped in an unchecked
			// exception.
			throw new RuntimeException(ex);
		}
	}


	/**
	 * Discards every added layer and the current selection by overwriting both files with the
	 * built-in defaults.
	 */
	public void resetToDefault() throws Exception{
		this.writeTextToFile(System.getProperty("user.home")+"/syvelor/layers/availablelayers.xml", defaultAvailableLayersAsXML);
		this.writeTextToFile(System.getProperty("user.home")+"/syvelor/layers/selectedlayers.xml", defaultSelectedLayersAsXML);
	}

	private void writeTextToFile(String path, String content) throws Exception{
		File file = new File(path);

		StringBuilder builder = new StringBuilder();
		builder.append(content);

		// false opens the file in overwrite mode.
		BufferedWriter writer = new BufferedWriter(new FileWriter(file,false));
		writer.write(builder.toString());
		writer.close();
	}

	private static String escapeXml(String s){
		// null becomes the text "null" through String.valueOf instead of throwing. '&' is replaced
		// first so the '&' that the later replacements add is not escaped again; for example
		// "a<b&c" becomes "a&lt;b&amp;c".
		return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * Serialises the whole catalogue, writing the elements that match each layer's type, the same
	 * ones getAvailableLayers reads back. Layers are written in HashMap key order, so entry order
	 * in the file can change between rewrites. A layer of any other type gets only Name and Type.
	 */
	private void writeAvailableLayersToFile(HashMap<String, LayerConfig> mapOfLayers) throws Exception{


		File file = new File(System.getProperty("user.home")+"/syvelor/layers/availablelayers.xml");

		StringBuilder builder = new StringBuilder();

		builder.append("<?xml version='1.0' encoding='ISO-8859-1'?>");
		builder.append("<AvailableLayers>");

		Iterator it = mapOfLayers.keySet().iterator();
		while (it.hasNext()){

			LayerConfig config = mapOfLayers.get(it.next());

			builder.append("<Layer>");
			builder.append("<Name>");
			builder.append(escapeXml(config.getName()));
			builder.append("</Name>");
			builder.append("<Type>");
			builder.append(config.getType());
			builder.append("</Type>");

			if (config.getType().equalsIgnoreCase("wmts") == true){ // A wmts layer

				builder.append("<RootDir>");
				// Only '&' is escaped in RootDir, so the query separators of a tile URL survive
				// the round trip through the parser.
				builder.append(config.getProperties().getProperty("rootDir").replace("&", "&amp;"));
				builder.append("</RootDir>");
				builder.append("<TransparentColors>");

				List<Color> colors = config.getTransparentColors();
				// Each transparent colour is stored as three decimal components, each in the 0 to
				// 255 range that Color returns.
				for(Color c : colors){
					builder.append("<Color>");
					builder.append("<Red>");
					builder.append(c.getRed());
					builder.append("</Red>");
					builder.append("<Green>");
					builder.append(c.getGreen());
					builder.append("</Green>");
					builder.append("<Blue>");
					builder.append(c.getBlue());
					builder.append("</Blue>");
					builder.append("</Color>");	
				}

				builder.append("</TransparentColors>");

			}
			else if (config.getType().equalsIgnoreCase("wms") == true){ // A wms layer

				builder.append("<URL>");
				builder.append(escapeXml(config.getProperties().getProperty("wmsserver")));
				builder.append("</URL>");
				builder.append("<WmsVersion>");
				builder.append(config.getProperties().getProperty("wmsversion"));
				builder.append("</WmsVersion>");
				builder.append("<WmsFormat>");
				builder.append(config.getProperties().getProperty("format"));
				builder.append("</WmsFormat>");
				builder.append("<Transparent>");
				// Optional wms values are written as empty elements when absent, and
				// getAvailableLayers skips empty text, so an absent value stays absent after a
				// round trip.
				if (config.getProperties().containsKey("transparent") == true){
					builder.append(config.getProperties().getProperty("transparent"));
				}
				builder.append("</Transparent>");
				builder.append("<BackgroundColor>");
				if (config.getProperties().containsKey("backgroundcolor") == true){
					builder.append(config.getProperties().getProperty("backgroundcolor"));
				}
				builder.append("</BackgroundColor>");				
				builder.append("<WmsLayers>");
				// Required wms values are appended directly, so one that is missing prints as the
				// text "null".
				builder.append(config.getProperties().getProperty("layers"));
				builder.append("</WmsLayers>");
				builder.append("<Styles>");
				if (config.getProperties().containsKey("styles") == true){
					builder.append(config.getProperties().getProperty("styles"));
				}
				builder.append("</Styles>");
				// These tag names have to match the ones getAvailableLayers reads, spelling
				// included.
				builder.append("<VendorSpesificNames>");
				if (config.getProperties().containsKey("vendorspecificnames") == true){
					builder.append(config.getProperties().getProperty("vendorspecificnames"));
				}
				builder.append("</VendorSpesificNames>");
				builder.append("<VendorSpesificValues>");
				if (config.getProperties().containsKey("vendorspecificvalues") == true){
					builder.append(config.getProperties().getProperty("vendorspecificvalues"));
				}
				builder.append("</VendorSpesificValues>");

			}
			else if (config.getType().equalsIgnoreCase("shape") == true){ // A shape layer

				builder.append("<LineColor>");
				builder.append(config.getProperties().getProperty("lineColor"));
				builder.append("</LineColor>");
				builder.append("<FillColor>");
				builder.append(config.getProperties().getProperty("fillColor"));
				builder.append("</FillColor>");
				builder.append("<MinScale>");
				builder.append(config.getProperties().getProperty("minScale"));
				builder.append("</MinScale>");
				builder.append("<MaxScale>");
				builder.append(config.getProperties().getProperty("maxScale"));
				builder.append("</MaxScale>");
				builder.append("<ShapeFile>");
				builder.append(config.getProperties().getProperty("shapeFile"));
				builder.append("</ShapeFile>");
				builder.append("<SpatialIndex>");
				builder.append(config.getProperties().getProperty("spatialIndex"));
				builder.append("</SpatialIndex>");
				// AttributeFormat is left out entirely when unset, and getAvailableLayers then
				// leaves the key unset too.
				if (config.getProperties().getProperty("attributeformat") != null){
					builder.append("<AttributeFormat>");
					builder.append(config.getProperties().getProperty("attributeformat"));
					builder.append("</AttributeFormat>");
				}
				builder.append("<PointImageURL>");
				// A shape layer loaded by getAvailableLayers always has this key, because a
				// default image address is filled in there when the tag is missing.
				builder.append(config.getProperties().getProperty("pointImageURL"));
				builder.append("</PointImageURL>");
			}

			builder.append("</Layer>");

		}

		builder.append("</AvailableLayers>");


		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file,false), "ISO-8859-1"));
		writer.write(builder.toString());
		writer.close();
	}


	/**
	 * Parses availablelayers.xml into a map keyed by layer name, and a name that appears twice in
	 * the file keeps its last entry. Creates the layers directory and the default catalogue first
	 * if either is missing, so callers can rely on both existing afterwards. A layer whose type is
	 * not wms, wmts or shape is left out of the map.
	 */
	public HashMap<String, LayerConfig> getAvailableLayers() throws Exception{

		HashMap<String, LayerConfig> mapOfLayers = new HashMap<String, LayerConfig>();

		if (!new File(System.getProperty("user.home")+"/syvelor/layers").exists()){
			new File(System.getProperty("user.home")+"/syvelor/layers").mkdirs();
		}

		if (!new File(System.getProperty("user.home")+"/syvelor/layers/availablelayers.xml").exists()){
			this.createDefaultAvailableLayers();
		}

		SAXBuilder builder = new SAXBuilder(false);
		// Do not resolve external entities
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

		Document doc = builder.build(new File(System.getProperty("user.home")+"/syvelor/layers/availablelayers.xml"));
		Element root = doc.getRootElement();
		List layers = root.getChildren("Layer");

		for (int i = 0; i < layers.size(); i++) {

			Element aLayer = (Element)layers.get(i);

			String layerName = aLayer.getChildText("Name");
			String layerType = aLayer.getChildText("Type");

			Properties properties = new Properties();

			// For wms the server, version, format and layer list are read back, together with any
			// non-empty Transparent, BackgroundColor, Styles and vendor values written by
			// writeAvailableLayersToFile.
			if (layerType.equalsIgnoreCase("wms") == true){ 

				String server = aLayer.getChildText("URL");
				String wmsLayer = aLayer.getChildText("WmsLayers");
				String wmsVersion = aLayer.getChildText("WmsVersion");
				String format = aLayer.getChildText("WmsFormat");

				properties.put("wmsserver", server);
				properties.put("wmsversion", wmsVersion);
				properties.put("format", format);
				properties.put("layers", wmsLayer);

				// The two arrays are parallel: the tag at index k is stored under the key at index
				// k, so both must keep the same order and length.
				String[] optionalTags = {"Transparent", "BackgroundColor", "Styles", "VendorSpesificNames", "VendorSpesificValues"};
				String[] optionalKeys = {"transparent", "backgroundcolor", "styles", "vendorspecificnames", "vendorspecificvalues"};
				for (int k = 0; k < optionalTags.length; k++){
					String value = aLayer.getChildText(optionalTags[k]);
					// Empty text counts as absent, which matches the empty elements that
					// writeAvailableLayersToFile writes for unset values.
					if (value != null && value.length() > 0){
						properties.put(optionalKeys[k], value);
					}
				}

				LayerConfig config = new LayerConfig(layerName, layerType, properties, true);

				mapOfLayers.put(layerName, config);
			}
			else if (layerType.equalsIgnoreCase("wmts") == true){ // A wmts layer


				String rootDir = aLayer.getChildText("RootDir");
				
				// These two layers always take their URL from the constants, so whatever RootDir
				// the file holds for them is ignored.
				if(layerName.equals("WMTS Norwegian Mapping Authority")){
					rootDir = rootDirKartverket;
				}
				else if(layerName.equals("WMTS Norwegian Mapping Authority Gray")){
					rootDir = rootDirKartverketGray;
				}

				ArrayList<Color> colors = new ArrayList<Color>();

				// A layer without a TransparentColors element gets an empty list, not null.
				if(aLayer.getChild("TransparentColors") != null){
					List<Element> colorList = aLayer.getChild("TransparentColors").getChildren("Color");


					for (Element aColor: colorList){
						// Integer.parseInt throws on a missing component, and new Color throws
						// IllegalArgumentException for values outside 0 to 255; either one aborts
						// the whole load.
						int red = Integer.parseInt(aColor.getChildText("Red"));
						int green = Integer.parseInt(aColor.getChildText("Green"));
						int blue = Integer.parseInt(aColor.getChildText("Blue"));

						Color color = new Color(red, green, blue);

						colors.add(color);
					}
				}

				// Each wmts layer gets a cache folder named after the layer; for example, a layer
				// named X maps to <home>/syvelor/cache/X.
				String localCahceRootDir = System.getProperty("user.home")+"/syvelor/cache/"+layerName;

				properties.setProperty("localCacheRootDir", localCahceRootDir); // Used for caching, if used
				properties.setProperty("rootDir", rootDir);

				LayerConfig config = new LayerConfig(layerName, layerType, properties, true);
				config.setTransparentColors(colors);
				mapOfLayers.put(layerName, config);

			}
			else if (layerType.equalsIgnoreCase("shape") == true){ // A shape layer

				String lineColor = aLayer.getChildText("LineColor");
				String fillColor = aLayer.getChildText("FillColor");
				String minScale = aLayer.getChildText("MinScale");
				String maxScale = aLayer.getChildText("MaxScale");
				String shapeFile = aLayer.getChildText("ShapeFile");
				String spatialIndex = aLayer.getChildText("SpatialIndex");
				String attributeFormat = aLayer.getChildText("AttributeFormat");
				String pointImageURL = aLayer.getChildText("PointImageURL");

				properties.setProperty("lineColor", lineColor);
				properties.setProperty("fillColor", fillColor);
				properties.setProperty("minScale", minScale);
				properties.setProperty("maxScale", maxScale);
				properties.setProperty("shapeFile", shapeFile);
				properties.setProperty("spatialIndex", spatialIndex);

				if (attributeFormat != null){
					properties.setProperty("attributeformat", attributeFormat);
				}
				
				// A missing PointImageURL falls back to a built-in default image address.
				if (pointImageURL != null){
					properties.setProperty("pointImageURL", pointImageURL);
				}
				else{
					properties.setProperty("pointImageURL", "http://software.vendor.example/app/images/pi.png");
				}
				
				// Shape layers are created with the flag false, unlike the wms and wmts layers
				// above.
				LayerConfig config = new LayerConfig(layerName, layerType, properties, false);
				mapOfLayers.put(layerName, config);

			}


		}

		return mapOfLayers;

	}

	/**
	 * Writes the built-in catalogue. The layers directory must already exist, and
	 * getAvailableLayers creates it before calling this.
	 */
	private void createDefaultAvailableLayers() throws Exception
	{		
		File f = new File(System.getProperty("user.home")+"/syvelor/layers/availablelayers.xml");
		BufferedWriter writer = new BufferedWriter(new FileWriter(f));

		writer.write(defaultAvailableLayersAsXML);
		writer.flush();
		writer.close();

	}


	/**
	 * Writes the same two-layer selection as defaultSelectedLayersAsXML, but from a separate
	 * literal, so the two must be changed together if the default selection changes.
	 */
	private void createDefaultSelectedLayers() throws Exception{

		// Create the XML configuration file for the default layers

		File f = new File(System.getProperty("user.home")+"/syvelor/layers/selectedlayers.xml");
		BufferedWriter writer = new BufferedWriter(new FileWriter(f));

		writer.write("<?xml version='1.0' encoding='ISO-8859-1'?>" +
				"<SelectedLayers>" +
				"<Layer>" +
				"<Name>WMTS Here Normal Day</Name>" +
				"<Transparency>1.0</Transparency>" +
				"</Layer>" +
				"<Layer>" +
				"<Name>WMTS Syvelor C-Map Transparent Land</Name>" +
				"<Transparency>1.0</Transparency>" +
				"</Layer>" +
				"</SelectedLayers>"
				);


		writer.flush();
		writer.close();


	}

}
